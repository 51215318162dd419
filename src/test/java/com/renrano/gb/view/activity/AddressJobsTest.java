package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.backend;
import static com.renrano.gb.TestHost.click;
import static com.renrano.gb.TestHost.follow;
import static com.renrano.gb.TestHost.launch;
import static com.renrano.gb.TestHost.shows;
import static com.renrano.gb.TestHost.type;
import static com.renrano.gb.TestHost.waitFor;
import static com.renrano.gb.view.activity.AccountSteps.dialog;
import static com.renrano.gb.view.activity.AccountSteps.discovery;
import static com.renrano.gb.view.activity.AccountSteps.drag;
import static com.renrano.gb.view.activity.AccountSteps.mine;
import static com.renrano.gb.view.activity.AccountSteps.resume;
import static com.renrano.gb.view.activity.AccountSteps.tapText;
import static com.renrano.gb.view.activity.AccountSteps.toast;
import static com.renrano.gb.view.activity.AccountSteps.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.AddressBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;
import backend.routes.Addresses;

/** Jobs 20 and 21: the address book (list, add, edit, set default, swipe-delete) and picking one. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void addAnAddressFromTheList() {
        backend();
        MineActivity mine = mine();
        click(mine, R.id.manageAddress);
        AddressActivity list = follow(mine, AddressActivity.class);
        waitFor("the list", () -> shows(list, "张三"));
        assertTrue(shows(list, "北京市市辖区朝阳区阜通东大街1号") && shows(list, "默认"));

        click(list, R.id.addAddress);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        type(add, R.id.viewsAddAddressName, "李四");
        type(add, R.id.viewsAddAddressPhone, "13711110000");
        click(add, R.id.viewsAddAddressArea);
        Dialog picker = dialog();
        drag(wheels(picker.getWindow().getDecorView()).get(0), 2);
        drag(wheels(picker.getWindow().getDecorView()).get(2), 1);
        tapText(picker.getWindow().getDecorView(), "确定");
        assertTrue(shows(add, "浙江省杭州市西湖区"));
        type(add, R.id.viewsAddAddressDetail, "文三路90号");
        click(add, R.id.viewsAddAddressDefault);
        tapText(add.getWindow().getDecorView(), "保存");
        waitFor("the new address", add::isFinishing);

        List<Store.Address> mine1 = addresses();
        assertEquals(2, mine1.size());
        Store.Address added = mine1.get(0);
        assertEquals("李四", added.name);
        assertTrue(added.doDefault);
        assertEquals(330106, added.areaCode);
        assertEquals("西湖区", added.area);
        assertEquals("文三路90号", added.address);
        assertFalse(mine1.get(1).doDefault);

        resume(list);
        waitFor("the list to show it", () -> shows(list, "浙江省杭州市西湖区文三路90号"));
    }

    @Test
    public void editSetsTheDefaultAndASwipeDeletes() {
        backend();
        synchronized (BackendServer.state()) {
            Store.Address second = new Store.Address();
            second.id = 900;
            second.custNo = "10000001";
            second.name = "王五";
            second.phone = "13711110001";
            second.province = "上海市";
            second.provinceCode = 310000;
            second.city = "市辖区";
            second.cityCode = 310100;
            second.area = "徐汇区";
            second.areaCode = 310104;
            second.address = "漕溪北路1号";
            BackendServer.state().addresses.add(second);
        }
        MineActivity mine = mine();
        click(mine, R.id.manageAddress);
        AddressActivity list = follow(mine, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        waitFor("both rows", () -> shows(list, "王五") && rows.getChildCount() == 2);

        rows.getChildAt(1).findViewById(R.id.edit).performClick();
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        assertTrue(shows(edit, "上海市市辖区徐汇区"));
        type(edit, R.id.address, "漕溪北路2号");
        click(edit, R.id.btnSetDefault);
        tapText(edit.getWindow().getDecorView(), "保存");
        waitFor("the edit", edit::isFinishing);
        Store.Address edited = addresses().get(0);
        assertEquals(900, edited.id);
        assertEquals("漕溪北路2号", edited.address);
        assertTrue(edited.doDefault);
        assertFalse(addresses().get(1).doDefault);

        resume(list);
        waitFor("the new order", () -> shows(list, "上海市市辖区徐汇区漕溪北路2号")
                && ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tvNickname)).getText().equals("王五"));
        swipeLeft(rows, rows.getChildAt(1));
        tapText(rows.getChildAt(1), "删除");
        tapText(dialog().getWindow().getDecorView(), "确 定");
        waitFor("the delete", () -> addresses().size() == 1);
        assertEquals(900, addresses().get(0).id);
        waitFor("the list without it", () -> !shows(list, "张三"));
    }

    @Test
    public void pickAnAddressForAnOrder() {
        backend();
        discovery();
        AccountSteps.signIn();
        SelectAddressActivity select = launch(SelectAddressActivity.class);
        waitFor("the addresses", () -> shows(select, "张三"));
        tapText(select.getWindow().getDecorView(), "管理");
        assertEquals(AddressActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        RecyclerView rows = select.findViewById(R.id.recycleView);
        rows.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals(11112, shadowOf(select).getResultCode());
        AddressBean picked = shadowOf(select).getResultIntent().getParcelableExtra("addressBean");
        assertEquals(1, picked.getId());
        assertEquals("阜通东大街1号", picked.getAddress());
    }

    @Test
    public void addressFormRefusesMissingFieldsAndTheServerABadPhone() {
        backend();
        MineActivity mine = mine();
        click(mine, R.id.manageAddress);
        AddressActivity list = follow(mine, AddressActivity.class);
        click(list, R.id.addAddress);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        View root = add.getWindow().getDecorView();
        tapText(root, "保存");
        assertEquals("还未添加收件人姓名", toast());
        type(add, R.id.viewsAddAddressName, "李四");
        tapText(root, "保存");
        assertEquals("还未添加收件人电话", toast());
        type(add, R.id.viewsAddAddressPhone, "12345");
        tapText(root, "保存");
        assertEquals("还未添加收件人城市信息", toast());
        click(add, R.id.viewsAddAddressArea);
        tapText(dialog().getWindow().getDecorView(), "确定");
        tapText(root, "保存");
        assertEquals("还未添加收件人地址", toast());
        type(add, R.id.viewsAddAddressDetail, "文三路90号");
        tapText(root, "保存");
        waitFor("the server's refusal", () -> "请输入正确的手机号".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(1, addresses().size());
    }

    private static List<Store.Address> addresses() {
        Store s = BackendServer.state();
        synchronized (s) {
            return Addresses.mine(s, BackendServer.user("13800000000"));
        }
    }

    /** A finger drags the row to the left, opening its swipe menu. */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x - 400, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
