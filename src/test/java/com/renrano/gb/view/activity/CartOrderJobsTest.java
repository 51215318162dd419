package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.backend;
import static com.renrano.gb.TestHost.click;
import static com.renrano.gb.TestHost.follow;
import static com.renrano.gb.TestHost.shows;
import static com.renrano.gb.TestHost.start;
import static com.renrano.gb.TestHost.waitFor;
import static com.renrano.gb.view.activity.ShopJobsTest.PHONE;
import static com.renrano.gb.view.activity.ShopJobsTest.find;
import static com.renrano.gb.view.activity.ShopJobsTest.login;
import static com.renrano.gb.view.activity.ShopJobsTest.press;
import static com.renrano.gb.view.activity.ShopJobsTest.reveal;
import static com.renrano.gb.view.activity.ShopJobsTest.root;
import static com.renrano.gb.view.activity.ShopJobsTest.sheet;
import static com.renrano.gb.view.activity.ShopJobsTest.tap;
import static com.renrano.gb.view.activity.ShopJobsTest.toast;
import static com.renrano.gb.view.activity.ShopJobsTest.topicGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import backend.Store;

/** Jobs 28 to 31: buy now, the cart, confirming and paying an order, and the paid screen. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderJobsTest {

    /** Puts a row in the test account's cart on the stand-in, as an earlier "add to cart" would. */
    static void inCart(String productId, String stockId, long count) {
        Store s = BackendServer.state();
        synchronized (s) {
            Store.CartItem c = new Store.CartItem();
            c.id = s.nextId();
            c.custNo = "10000001";
            c.productId = productId;
            c.productCode = "8001";
            c.stockId = stockId;
            c.count = count;
            c.gmtCreate = s.now() + c.id;
            s.cart.add(c);
        }
    }

    static CartActivity cart(MainActivity main) {
        click(main, R.id.ivCart);
        CartActivity cart = follow(main, CartActivity.class);
        waitFor("the cart rows", () -> find(root(cart), "飞翔篮球鞋") != null);
        return cart;
    }

    /** The cart row showing a goods name. */
    static View row(CartActivity cart, String name) {
        View v = find(root(cart), name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void swipeLeft(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, row.getWidth() - 310, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buyNowOpensTheOrderConfirmation() {
        backend();
        MainActivity main = start();
        login(main);
        GoodsDetailActivity d = topicGoods(main);
        click(d, R.id.buy);
        waitFor("the SKU sheet", () -> sheet(d) != null && find(sheet(d), "42") != null);
        tap(sheet(d), "42");
        press(sheet(d).findViewById(R.id.btnConfirm));
        waitFor("the confirmation", () -> shadowOf(d).peekNextStartedActivity() != null);
        SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
        waitFor("the default address", () -> shows(submit, "张三"));
        assertTrue(shows(submit, "飞翔篮球鞋"));
        assertTrue(shows(submit, "合计：699.00"));
        List<Store.Order> orders = BackendServer.orders(PHONE);
        Store.Order draft = orders.get(orders.size() - 1);
        assertEquals("DRAFT", draft.status);
        assertEquals("SKU-1-42", draft.items.get(0).stockId);
    }

    @Test
    public void cartChangesQuantitySelectsAndDeletes() {
        backend();
        MainActivity main = start();
        login(main);
        inCart("80010001", "SKU-1-43", 1);
        inCart("80010002", "SKU-2-40", 1);
        inCart("80010003", "SKU-3-M", 1);
        CartActivity cart = cart(main);
        press(row(cart, "飞翔篮球鞋").findViewById(R.id.selection));
        assertTrue(shows(cart, "合计：699.00"));
        click(cart, R.id.selectAll);
        assertTrue(shows(cart, "合计：1327.00"));

        View edit = find(root(cart), "编辑");
        press(edit);
        press(row(cart, "轻盈跑步鞋").findViewById(R.id.plus));
        press(row(cart, "飞翔篮球鞋").findViewById(R.id.plus));
        press(row(cart, "经典Logo T恤").findViewById(R.id.selection));
        press(find(root(cart), "完成"));
        waitFor("the new quantities", () -> countOf("SKU-2-40") == 2 && countOf("SKU-1-43") == 2);
        press(find(root(cart), "编辑"));
        press(row(cart, "经典Logo T恤").findViewById(R.id.selection));
        click(cart, R.id.settlement);
        waitFor("the edit delete", () -> countOf("SKU-3-M") == 0 && find(root(cart), "经典Logo T恤") == null);

        View row = row(cart, "飞翔篮球鞋");
        swipeLeft(row);
        tap(row, "删除");
        waitFor("the swipe delete", () -> countOf("SKU-1-43") == 0 && find(root(cart), "飞翔篮球鞋") == null);
        assertEquals(1, BackendServer.cart(PHONE).size());
    }

    static long countOf(String stockId) {
        for (Store.CartItem c : BackendServer.cart(PHONE)) {
            if (c.stockId.equals(stockId)) {
                return c.count;
            }
        }
        return 0;
    }

    @Test
    public void settleConfirmWithCouponAndPay() {
        backend();
        MainActivity main = start();
        login(main);
        inCart("80010001", "SKU-1-42", 1);
        CartActivity cart = cart(main);
        click(cart, R.id.selectAll);
        click(cart, R.id.settlement);
        waitFor("the confirmation", () -> shadowOf(cart).peekNextStartedActivity() != null);
        SubmitOrderActivity submit = follow(cart, SubmitOrderActivity.class);
        waitFor("the default address", () -> shows(submit, "张三"));
        assertTrue(shows(submit, "1 张可用"));

        click(submit, R.id.couponGroup);
        MyCouponActivity coupons = follow(submit, MyCouponActivity.class);
        tap(root(coupons), "篮球鞋满500减50");
        Intent picked = shadowOf(coupons).getResultIntent();
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), picked);
        assertTrue(shows(submit, "合计：649.00"));

        click(submit, R.id.pay);
        waitFor("Alipay's unpaid answer", () -> "支付失败".equals(toast()));
        Store.Order order = BackendServer.orders(PHONE).get(BackendServer.orders(PHONE).size() - 1);
        assertEquals("WAIT_PAY", order.status);
        assertEquals("V000001", order.voucherNo);
        assertEquals(64900, order.payAmt);
        assertTrue(BackendServer.cart(PHONE).isEmpty());

        // The buyer pays in Alipay: its server notifies the shop, and its app answers 9000, which
        // PayHelper hands to the screen's callback.
        BackendServer.paid(order.orderNo);
        submit.onPaySuccess();
        PaySuccessActivity paid = follow(submit, PaySuccessActivity.class);
        assertTrue(shows(paid, "649.00"));
        click(paid, R.id.seeOrder);
        OrderDetailActivity detail = follow(paid, OrderDetailActivity.class);
        waitFor("the paid order", () -> shows(detail, order.orderNo) && shows(detail, "飞翔篮球鞋"));
        assertEquals("WAIT_DELIVER", BackendServer.order(order.orderNo).status);
    }

    @Test
    public void refusesNothingSelectedTooManyAndNoAddress() {
        backend();
        MainActivity main = start();
        login(main);
        inCart("80010001", "SKU-1-43", 3);
        CartActivity cart = cart(main);
        click(cart, R.id.settlement);
        assertEquals("请选择商品", toast());
        assertTrue(shows(cart, "库存不足"));
        click(cart, R.id.selectAll);
        click(cart, R.id.settlement);
        assertEquals("库存不足", toast());

        tap(root(cart), "飞翔篮球鞋");
        GoodsDetailActivity d = follow(cart, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "899.00"));
        click(d, R.id.buy);
        waitFor("the SKU sheet", () -> sheet(d) != null && find(sheet(d), "43") != null);
        press(sheet(d).findViewById(R.id.btnConfirm));
        assertEquals("请选择规格", toast());
        tap(sheet(d), "43");
        press(sheet(d).findViewById(R.id.plus));
        press(sheet(d).findViewById(R.id.plus));
        assertEquals("库存仅剩 2 件", toast());
        ((TextView) sheet(d).findViewById(R.id.editNum)).setText("5");
        press(sheet(d).findViewById(R.id.btnConfirm));
        assertEquals("库存仅剩 2 件", toast());

        synchronized (BackendServer.state()) {
            BackendServer.state().addresses.removeIf(a -> a.custNo.equals("10000001"));
        }
        ((TextView) sheet(d).findViewById(R.id.editNum)).setText("1");
        press(sheet(d).findViewById(R.id.btnConfirm));
        waitFor("the confirmation", () -> shadowOf(d).peekNextStartedActivity() != null);
        SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
        waitFor("the missing address", () -> submit.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        click(submit, R.id.pay);
        assertEquals("没有设置地址哦~", toast());
    }
}
