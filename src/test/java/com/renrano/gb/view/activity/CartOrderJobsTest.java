/*
 * Tests buying, the cart, and order payment against the in-process backend, checking totals and
 * toasts on screen together with the server's orders and cart rows. inCart seeds cart rows
 * straight into the Store under its monitor. cart() then opens the cart screen and waits for the
 * rows. countOf reads a row's count back from the server and returns 0 once the row is gone.
 * Screens show amounts in yuan with two decimals, while orders store cents: 649.00 on screen is
 * payAmt 64900.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.renrano.gb.R;
import com.renrano.gb.view.fragment.GoodsTagFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** Buy now, the cart, confirming and paying an order, and the paid screen. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderJobsTest {

    @Test
    public void buyNowOpensTheOrderConfirmation() {
        backend();
        MainActivity main = start();
        signIn();
        // Choosing size 42 and confirming opens the confirmation screen with total 699.00. The
        // server has already recorded a DRAFT order for stock SKU-1-42.
        tapText(main, "飞翔篮球鞋");
        GoodsDetailActivity d = follow(main, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "899.00"));
        click(d, R.id.buy);
        View sheet = view(d, GoodsTagFragment.class);
        tapText(sheet, "42");
        tap(sheet.findViewById(R.id.btnConfirm));
        SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
        waitFor("the default address", () -> shows(submit, "张三"));
        assertTrue(shows(submit, "飞翔篮球鞋"));
        assertTrue(shows(submit, "合计：699.00"));
        List<Store.Order> orders = BackendServer.orders(PHONE);
        // The last order in the server's list is the one just drafted.
        Store.Order draft = orders.get(orders.size() - 1);
        assertEquals("DRAFT", draft.status);
        assertEquals("SKU-1-42", draft.items.get(0).stockId);
    }

    @Test
    public void cartChangesQuantitySelectsAndDeletes() {
        backend();
        MainActivity main = start();
        signIn();
        inCart("80010001", "SKU-1-43", 1);
        inCart("80010002", "SKU-2-40", 1);
        inCart("80010003", "SKU-3-M", 1);
        CartActivity cart = cart(main);
        // Selecting the basketball shoe alone totals 699.00; select all adds the other two seeded
        // rows, 628.00 more, for 1327.00.
        tap(row(cart, "飞翔篮球鞋").findViewById(R.id.selection));
        assertTrue(shows(cart, "合计：699.00"));
        click(cart, R.id.selectAll);
        assertTrue(shows(cart, "合计：1327.00"));

        // In edit mode the plus buttons raise the shoes' counts from 1 to 2; the new counts are
        // awaited on the server after leaving edit mode.
        tapText(cart, "编辑");
        tap(row(cart, "轻盈跑步鞋").findViewById(R.id.plus));
        tap(row(cart, "飞翔篮球鞋").findViewById(R.id.plus));
        tap(row(cart, "经典Logo T恤").findViewById(R.id.selection));
        tapText(cart, "完成");
        waitFor("the new quantities", () -> countOf("SKU-2-40") == 2 && countOf("SKU-1-43") == 2);
        tapText(cart, "编辑");
        tap(row(cart, "经典Logo T恤").findViewById(R.id.selection));
        click(cart, R.id.settlement);
        // In edit mode the settlement button deletes the selected row: the T-shirt's count drops
        // to 0 and its row leaves the screen.
        waitFor("the edit delete", () -> countOf("SKU-3-M") == 0 && find(cart, "经典Logo T恤") == null);

        View row = row(cart, "飞翔篮球鞋");
        swipeLeft(row);
        tapText(row, "删除");
        waitFor("the swipe delete", () -> countOf("SKU-1-43") == 0 && find(cart, "飞翔篮球鞋") == null);
        // Of the three seeded rows, one remains on the server.
        assertEquals(1, BackendServer.cart(PHONE).size());
    }

    @Test
    public void settleConfirmWithCouponAndPay() {
        backend();
        MainActivity main = start();
        signIn();
        inCart("80010001", "SKU-1-42", 1);
        CartActivity cart = cart(main);
        click(cart, R.id.selectAll);
        click(cart, R.id.settlement);
        SubmitOrderActivity submit = follow(cart, SubmitOrderActivity.class);
        waitFor("the default address", () -> shows(submit, "张三"));
        // One coupon is offered for this order.
        assertTrue(shows(submit, "1 张可用"));

        click(submit, R.id.couponGroup);
        MyCouponActivity coupons = follow(submit, MyCouponActivity.class);
        tapText(coupons, "篮球鞋满500减50");
        close(submit, coupons);
        // Once the coupon screen is closed back to the order, the 50 off turns 699.00 into 649.00.
        assertTrue(shows(submit, "合计：649.00"));

        click(submit, R.id.pay);
        // Before any payment, Alipay answers with a failure. Even so, the order already exists as
        // WAIT_PAY with the voucher and 64900 cents, and the cart has been emptied.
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
        // BackendServer.paid has moved the order from WAIT_PAY to WAIT_DELIVER, which the detail
        // screen reflects.
        assertEquals("WAIT_DELIVER", BackendServer.order(order.orderNo).status);
    }

    @Test
    public void refusesNothingSelectedTooManyAndNoAddress() {
        backend();
        MainActivity main = start();
        signIn();
        // Three of SKU-1-43 is more than its stock, which the size sheet later reports as 2.
        inCart("80010001", "SKU-1-43", 3);
        CartActivity cart = cart(main);
        // With nothing selected, settlement is refused; the row already shows the stock warning.
        // After select all, settlement is refused for low stock instead.
        click(cart, R.id.settlement);
        assertEquals("请选择商品", toast());
        assertTrue(shows(cart, "库存不足"));
        click(cart, R.id.selectAll);
        click(cart, R.id.settlement);
        assertEquals("库存不足", toast());

        tapText(cart, "飞翔篮球鞋");
        GoodsDetailActivity d = follow(cart, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "899.00"));
        click(d, R.id.buy);
        View sheet = view(d, GoodsTagFragment.class);
        waitFor("the sizes", () -> find(sheet, "43") != null);
        tap(sheet.findViewById(R.id.btnConfirm));
        assertEquals("请选择规格", toast());
        // Without a size, confirm is refused. With 43 chosen, the count starts at 1; the second
        // plus would make it 3, past the stock of 2, so it is refused, and so is a typed 5.
        tapText(sheet, "43");
        tap(sheet.findViewById(R.id.plus));
        tap(sheet.findViewById(R.id.plus));
        assertEquals("库存仅剩 2 件", toast());
        ((TextView) sheet.findViewById(R.id.editNum)).setText("5");
        tap(sheet.findViewById(R.id.btnConfirm));
        assertEquals("库存仅剩 2 件", toast());

        synchronized (BackendServer.state()) {
            // Removing every address of ME under the Store's monitor makes the confirmation screen
            // show its empty-address view, and the pay button then refuses.
            BackendServer.state().addresses.removeIf(a -> a.custNo.equals(ME));
        }
        ((TextView) sheet.findViewById(R.id.editNum)).setText("1");
        // A count within stock lets the confirmation screen open.
        tap(sheet.findViewById(R.id.btnConfirm));
        SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
        waitFor("the missing address", () -> submit.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        click(submit, R.id.pay);
        assertEquals("没有设置地址哦~", toast());
    }

    /** Puts a row in the test account's cart on the stand-in, as an earlier "add to cart" would. */
    private static void inCart(String productId, String stockId, long count) {
        Store s = BackendServer.state();
        synchronized (s) {
            Store.CartItem c = new Store.CartItem();
            // Each row gets its own id from nextId, and gmtCreate is now() offset by that id, so
            // rows seeded together get different creation times.
            c.id = s.nextId();
            c.custNo = ME;
            c.productId = productId;
            c.productCode = "8001";
            c.stockId = stockId;
            c.count = count;
            c.gmtCreate = s.now() + c.id;
            s.cart.add(c);
        }
    }

    /**
     * Opens the cart from Main's cart icon and waits for the basketball shoe's row, so every
     * caller must have seeded product 80010001.
     */
    private static CartActivity cart(MainActivity main) {
        click(main, R.id.ivCart);
        CartActivity cart = follow(main, CartActivity.class);
        waitFor("the cart rows", () -> find(cart, "飞翔篮球鞋") != null);
        return cart;
    }

    /**
     * Returns the server count of the first cart row with this stock id, or 0 when no such row is
     * left; the delete checks rely on that 0.
     */
    private static long countOf(String stockId) {
        for (Store.CartItem c : BackendServer.cart(PHONE)) {
            if (c.stockId.equals(stockId)) {
                return c.count;
            }
        }
        return 0;
    }
}
