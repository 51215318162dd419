/*
 * Robolectric UI tests drive the order, wish list and coupon screens against an in-process
 * backend. Each test calls backend(), seeds any extra data straight into the shared Store under
 * its lock, and opens a screen from the mine page. It then waits on both the shown views and the
 * Store read back through BackendServer, so a UI action and its server effect are checked
 * together. The order helper clones the seeded order S000001 so each test can add orders with any
 * number and status.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.renrano.gb.R;
import com.renrano.gb.view.fragment.AllOrderFragment;
import com.renrano.gb.view.fragment.ToPayFragment;
import com.renrano.gb.view.fragment.ToReceiveFragment;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** My orders, order detail, parcel tracking, the wish list and coupons. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** A copy of the seed's delivered order under a new number and status, as of now. */
    private static void order(String orderNo, String status) {
        Store s = BackendServer.state();
        // The clone and insert happen while holding the Store's monitor, the same lock the
        // wish-list test takes before replacing a Store collection.
        synchronized (s) {
            Gson gson = new Gson();
            // A JSON round trip builds a new Order with its own nested objects, so edits to the
            // copy leave S000001 untouched. If S000001 were absent, get gives null, Gson turns it
            // into "null" and back into null, and the next line throws NullPointerException.
            Store.Order o = gson.fromJson(gson.toJson(s.orders.get("S000001")), Store.Order.class);
            o.orderNo = orderNo;
            o.status = status;
            // The copy is stamped with the Store's own clock, and its pay, ship and carrier fields
            // are cleared. It therefore looks unpaid and unshipped whatever status is given, and
            // later BackendServer.paid and ship calls fill those fields in.
            o.gmtCreate = s.now();
            o.payTime = 0;
            o.deliverTime = 0;
            o.deliveryCode = null;
            o.deliveryName = null;
            o.deliveryNo = null;
            s.orders.put(orderNo, o);
        }
    }

    @Test
    public void ordersByStatusCancelDeleteAndPay() {
        backend();
        // These sit beside the seeded delivered order S000001. S900001 is later cancelled and
        // deleted, and S900002 is paid.
        order("S900001", "WAIT_PAY");
        order("S900002", "WAIT_PAY");
        MyOrderActivity orders = fromMine(R.id.myOrder, MyOrderActivity.class);
        View every = view(orders, AllOrderFragment.class);
        // The all tab must list both a new order and the seeded one before the tab is switched.
        waitFor("every order", () -> find(every, "订单号：S900001") != null && find(every, "订单号：S000001") != null);
        tapText(orders, "待付款");
        View toPay = view(orders, ToPayFragment.class);
        waitFor("the unpaid orders", () -> find(toPay, "订单号：S900002") != null);
        // The delivered seed order must be filtered out of the unpaid tab.
        assertNull(find(toPay, "订单号：S000001"));
        // Unpaid rows carry a visible pay deadline.
        assertEquals(View.VISIBLE, row(toPay, "S900002").findViewById(R.id.payDeadline).getVisibility());

        tapText(row(toPay, "S900001"), "取消订单");
        // The wait is on the Store, not the UI: a cancel must set the server's status to CLOSED.
        waitFor("the cancel", () -> "CLOSED".equals(BackendServer.order("S900001").status));
        tapText(orders, "全部");
        View all = view(orders, AllOrderFragment.class);
        // This list still offers to pay the cancelled order: the refusal must not block a later pay.
        tapText(row(all, "S900001"), "付款");
        waitFor("the refusal", () -> "订单当前状态不能支付".equals(toast()));
        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Refreshing was set on the swipe layout just above. Only after that reload is the closed
        // row expected to offer delete in place of pay.
        waitFor("the closed order", () -> find(row(all, "S900001"), "删除订单") != null);
        tapText(row(all, "S900001"), "删除订单");
        // Deleting only flags the order, since BackendServer.order still returns it afterwards.
        waitFor("the delete", () -> BackendServer.order("S900001").deleted);
        waitFor("the row to go", () -> find(all, "订单号：S900001") == null);

        tapText(row(all, "S900002"), "付款");
        // The pay button's Alipay step reports failure here, so the order must stay WAIT_PAY until
        // the test marks it paid itself.
        waitFor("Alipay's unpaid answer", () -> "支付失败".equals(toast()));
        assertEquals("WAIT_PAY", BackendServer.order("S900002").status);
        BackendServer.paid("S900002");
        // onPaySuccess is called directly to run the fragment's success path, which must start
        // OrderDetailActivity with the order number as the orderNo extra.
        fragment(orders, AllOrderFragment.class).onPaySuccess();
        assertEquals("S900002", started(orders, OrderDetailActivity.class).getStringExtra("orderNo"));
        // Marking the order paid moves it to WAIT_DELIVER.
        assertEquals("WAIT_DELIVER", BackendServer.order("S900002").status);
    }

    @Test
    public void orderDetailShowsTheLatestTraceAndDeletesAClosedOrder() {
        backend();
        // The order is closed, so its detail screen offers the delete button.
        order("S900003", "CLOSED");
        MyOrderActivity orders = fromMine(R.id.myOrder, MyOrderActivity.class);
        View all = view(orders, AllOrderFragment.class);
        waitFor("the orders", () -> find(all, "订单号：S900003") != null);
        tapText(row(all, "S900003"), "订单号：S900003");
        OrderDetailActivity closed = follow(orders, OrderDetailActivity.class);
        waitFor("the closed detail", () -> closed.findViewById(R.id.deleteOrder).getVisibility() == View.VISIBLE);
        click(closed, R.id.deleteOrder);
        // The detail screen finishes itself once the server accepts the delete.
        waitFor("the delete", closed::isFinishing);
        assertTrue(BackendServer.order("S900003").deleted);
        // After returning to the list, the deleted row must disappear.
        close(orders, closed);
        waitFor("the row to go", () -> find(all, "订单号：S900003") == null);

        tapText(row(all, "S000001"), "订单号：S000001");
        OrderDetailActivity d = follow(orders, OrderDetailActivity.class);
        // The header is the trace box, and it only shows once the latest logistics entry has
        // loaded.
        waitFor("the detail and its trace", () -> shows(d, "张三") && shows(d, "轻盈跑步鞋")
                && d.findViewById(R.id.header).getVisibility() == View.VISIBLE);
        assertTrue(shows(d, "快递员正在派件"));
        assertTrue(shows(d, "¥499.00"));
        assertNotNull(text(d, "付款时间："));
        click(d, R.id.header);
        // Tapping the trace header must open the full logistics screen.
        follow(d, LogisticInfoActivity.class);
    }

    @Test
    public void trackParcelWithSignedQuery() {
        backend();
        order("S900004", "WAIT_PAY");
        BackendServer.paid("S900004");
        // Paid and shipped on the backend, the order lands in the to-receive tab with carrier code
        // YTO and this tracking number.
        BackendServer.ship("S900004", "YTO", "YT2000000001");
        MyOrderActivity orders = fromMine(R.id.myOrder, MyOrderActivity.class);
        tapText(orders, "待收货");
        View toReceive = view(orders, ToReceiveFragment.class);
        waitFor("the shipped order", () -> find(toReceive, "订单号：S900004") != null);
        tapText(row(toReceive, "S900004"), "查看物流");
        LogisticInfoActivity track = follow(orders, LogisticInfoActivity.class);
        // The trace line names the carrier resolved from its code.
        waitFor("the trace", () -> shows(track, "圆通速递 已揽收"));
        assertTrue(shows(track, "YT2000000001"));
        // A long press on the tracking number must copy exactly that text to the clipboard.
        track.findViewById(R.id.logisticNo).performLongClick();
        ClipboardManager clip = (ClipboardManager) track.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YT2000000001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        BackendServer.received("S900004");
        // A fresh screen launched with the same intent must show the signed trace, so the trace is
        // queried again on each launch.
        LogisticInfoActivity signed = launch(LogisticInfoActivity.class, new Intent(track.getIntent()));
        waitFor("the signed trace", () -> shows(signed, "快件已签收，签收人：张三"));
        // Changing the app key on the backend makes the app's signed query fail. The screen must
        // then show its empty view, with no stale trace and no loading text.
        BackendServer.state().settings.kdniaoAppKey = "ANOTHER_KEY";
        LogisticInfoActivity refused = launch(LogisticInfoActivity.class, new Intent(track.getIntent()));
        waitFor("the refused query", () -> refused.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE
                && !shows(refused, "已揽收") && !shows(refused, "加载中"));
    }

    @Test
    public void wishListOpensGoodsAndSwipesToUnwish() {
        backend();
        // ME's wishes are replaced under the Store lock; LinkedHashSet keeps the two ids in
        // insertion order.
        synchronized (BackendServer.state()) {
            BackendServer.state().wishes.put(ME,
                    new LinkedHashSet<>(Arrays.asList("80010002", "80010003")));
        }
        MyCollectionActivity wishes = fromMine(R.id.btnCollection, MyCollectionActivity.class);
        waitFor("the wishes", () -> find(wishes, "轻盈跑步鞋") != null && find(wishes, "经典Logo T恤") != null);
        tapText(wishes, "经典Logo T恤");
        // Tapping a wish row opens the goods detail with that product's id.
        assertEquals("80010003", started(wishes, GoodsDetailActivity.class).getStringExtra("productId"));

        View row = row(wishes, "轻盈跑步鞋");
        // Swiping the row left exposes its un-wish action.
        swipeLeft(row);
        tapText(row, "取消心愿");
        // Both the Store and the list must drop 80010002, while the other wish is kept.
        waitFor("the un-wish", () -> holds(s -> !s.wishes.get(ME).contains("80010002")) && find(wishes, "轻盈跑步鞋") == null);
        assertTrue(holds(s -> s.wishes.get(ME).contains("80010003")));
    }

    @Test
    public void couponsListRedeemAndBrowseUsableGoods() {
        backend();
        MyCouponActivity coupons = fromMine(R.id.mineCoupon, MyCouponActivity.class);
        waitFor("the coupons", () -> find(coupons, "篮球鞋满500减50") != null);
        assertTrue(shows(coupons, "已过期"));
        // Seeded vouchers show, including an expired one, but one named 免费鉴定券 must not be listed.
        assertFalse(shows(coupons, "免费鉴定券"));

        type(coupons, R.id.etExchange, "NEWUSER10");
        click(coupons, R.id.exchange);
        waitFor("the redeemed coupon", () -> find(coupons, "新人满100减10") != null);
        // After the redeem, the Store holds four vouchers in all.
        assertEquals(4, BackendServer.state().vouchers.size());
        type(coupons, R.id.etExchange, "NEWUSER10");
        click(coupons, R.id.exchange);
        // A second redeem of the same code is refused with a toast.
        waitFor("the refusal", () -> "你已兑换过该优惠券".equals(toast()));
        type(coupons, R.id.etExchange, "WRONG");
        click(coupons, R.id.exchange);
        waitFor("the refusal", () -> "兑换码无效".equals(toast()));

        // Tapping a coupon lists the goods it applies to: the basketball shoe but not the running
        // shoe.
        tapText(coupons, "篮球鞋满500减50");
        GoodsSearchDetailActivity usable = follow(coupons, GoodsSearchDetailActivity.class);
        waitFor("the usable goods", () -> shows(usable, "飞翔篮球鞋"));
        assertFalse(shows(usable, "轻盈跑步鞋"));
    }
}
