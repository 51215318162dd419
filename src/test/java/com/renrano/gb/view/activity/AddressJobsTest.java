/*
 * Tests the address book screens against the in-process backend, matching each step on screen with
 * the addresses the server holds for the test account. addresses() reads that list under the
 * Store's monitor through Addresses.mine. After an add or an edit, the tests expect the default
 * address at index 0. Once a form closes, the list screen is resumed, and the test waits for it to
 * show the server's new data.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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

/** The address book (list, add, edit, set default, swipe-delete) and picking one. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /** The form asks for each field in turn, the server refuses a bad phone, then the address is added. */
    @Test
    public void addAnAddressFromTheList() {
        backend();
        AddressActivity list = fromMine(R.id.manageAddress, AddressActivity.class);
        waitFor("the list", () -> shows(list, "张三"));
        // The seeded address is listed with its full line and the default mark.
        assertTrue(shows(list, "北京市市辖区朝阳区阜通东大街1号") && shows(list, "默认"));

        click(list, R.id.addAddress);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        // Saving checks the fields in form order, one toast per missing field: name, phone, area,
        // detail. The five-digit phone 12345 gets past this local check.
        tapText(add, "保存");
        assertEquals("还未添加收件人姓名", toast());
        type(add, R.id.viewsAddAddressName, "李四");
        tapText(add, "保存");
        assertEquals("还未添加收件人电话", toast());
        type(add, R.id.viewsAddAddressPhone, "12345");
        tapText(add, "保存");
        assertEquals("还未添加收件人城市信息", toast());
        click(add, R.id.viewsAddAddressArea);
        // The area picker has wheels; turning the first by 2 and the third by 1 gives the
        // selection shown next, which is stored as areaCode 330106.
        turn(wheels(root(add)).get(0), 2);
        turn(wheels(root(add)).get(2), 1);
        tapText(add, "确定");
        assertTrue(shows(add, "浙江省杭州市西湖区"));
        tapText(add, "保存");
        assertEquals("还未添加收件人地址", toast());
        type(add, R.id.viewsAddAddressDetail, "文三路90号");
        click(add, R.id.viewsAddAddressDefault);
        tapText(add, "保存");
        // The five-digit phone is refused by the server's answer, which is awaited; nothing is
        // added and the count stays at 1.
        waitFor("the server's refusal", () -> "请输入正确的手机号".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(1, addresses().size());

        type(add, R.id.viewsAddAddressPhone, "13711110000");
        tapText(add, "保存");
        waitFor("the new address", add::isFinishing);
        List<Store.Address> mine = addresses();
        assertEquals(2, mine.size());
        // The new default address comes first, and the seeded address loses its default flag.
        Store.Address added = mine.get(0);
        assertEquals("李四", added.name);
        assertTrue(added.doDefault);
        assertEquals(330106, added.areaCode);
        assertEquals("西湖区", added.area);
        assertEquals("文三路90号", added.address);
        // Addresses.line joins province, city, area and detail into the single line that the list
        // shows.
        assertEquals("浙江省杭州市西湖区文三路90号", Addresses.line(added));
        assertFalse(mine.get(1).doDefault);

        // The list is resumed, as it would be on returning from the form, before it is expected to
        // show the new row.
        resume(list);
        waitFor("the list to show it", () -> shows(list, "浙江省杭州市西湖区文三路90号"));
    }

    @Test
    public void editSetsTheDefaultAndASwipeDeletes() {
        backend();
        // Adds a second, non-default address with id 900 straight to the server's Store, under its
        // monitor.
        synchronized (BackendServer.state()) {
            Store.Address second = new Store.Address();
            second.id = 900;
            second.custNo = ME;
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
        AddressActivity list = fromMine(R.id.manageAddress, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        waitFor("both rows", () -> shows(list, "王五") && rows.getChildCount() == 2);

        tap(row(list, "王五").findViewById(R.id.edit));
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        assertTrue(shows(edit, "上海市市辖区徐汇区"));
        type(edit, R.id.address, "漕溪北路2号");
        // After the edited address is set as default, it moves to the front, both on the server
        // and in the first list row.
        click(edit, R.id.btnSetDefault);
        tapText(edit, "保存");
        waitFor("the edit", edit::isFinishing);
        Store.Address edited = addresses().get(0);
        assertEquals(900, edited.id);
        assertEquals("漕溪北路2号", edited.address);
        assertTrue(edited.doDefault);
        assertFalse(addresses().get(1).doDefault);

        resume(list);
        waitFor("the new order", () -> shows(list, "上海市市辖区徐汇区漕溪北路2号")
                && ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tvNickname)).getText().equals("王五"));
        // Deleting takes a left swipe to reveal the row's delete action, then the dialog's confirm
        // button, whose label is matched with its inner space.
        View zhang = row(list, "张三");
        swipeLeft(zhang);
        tapText(zhang, "删除");
        tapText(list, "确 定");
        waitFor("the delete", () -> addresses().size() == 1);
        // Only the edited address, id 900, remains.
        assertEquals(900, addresses().get(0).id);
        waitFor("the list without it", () -> !shows(list, "张三"));
    }

    @Test
    public void pickAnAddressForAnOrder() {
        backend();
        start();
        signIn();
        SelectAddressActivity select = launch(SelectAddressActivity.class);
        waitFor("the addresses", () -> shows(select, "张三"));
        // The manage action starts the address book, and the select screen stays usable for the
        // pick below.
        tapText(select, "管理");
        started(select, AddressActivity.class);

        tap(row(select, "张三"));
        assertTrue(select.isFinishing());
        // Picking a row finishes the screen with result code 11112 and the chosen AddressBean
        // under the key addressBean; its address field holds only the detail line.
        assertEquals(11112, shadowOf(select).getResultCode());
        AddressBean picked = shadowOf(select).getResultIntent().getParcelableExtra("addressBean");
        assertEquals(1, picked.getId());
        assertEquals("阜通东大街1号", picked.getAddress());
    }

    /**
     * Returns the addresses of the account with PHONE, read through Addresses.mine while holding
     * the Store's monitor.
     */
    private static List<Store.Address> addresses() {
        Store s = BackendServer.state();
        synchronized (s) {
            return Addresses.mine(s, BackendServer.user(PHONE));
        }
    }
}
