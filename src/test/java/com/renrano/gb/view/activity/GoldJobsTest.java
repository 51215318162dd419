/*
 * Robolectric tests cover the gold features reached from Mine or a moment: recharging the wallet,
 * the gold history, the gold shop's exchange, gifts sent and received, and inviting friends.
 * Amounts in the Store are hundredths of gold and appear on screen with two decimals, so a balance
 * of 10000 reads 100.00. Each test checks the screen text and then BackendServer's orders, balance
 * or state. Payments are settled by calling BackendServer.paid and the screen's onPaySuccess
 * directly.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.net.TokenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The wallet, gold history, gold shop and exchange, gifts and invitations. */
@RunWith(RobolectricTestRunner.class)
public class GoldJobsTest {

    @Test
    public void rechargeGoldThroughAlipay() {
        backend();
        MyPurseActivity purse = fromMine(R.id.myPurse, MyPurseActivity.class);
        waitFor("the balance and packages", () -> shows(purse, "100.00") && shows(purse, "¥30.00"));
        // Row 1 of the recharge packages is the one costing 3000, as the order's orderAmt shows.
        tap(row((RecyclerView) purse.findViewById(R.id.recycleView), 1));
        click(purse, R.id.pay);
        // The first pay attempt reports 支付失败 and leaves the recharge order WAIT_PAY, with the
        // balance untouched at 10000.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        Store.Order order = BackendServer.orders(PHONE).stream().filter(o -> "RECHARGE".equals(o.kind)).findFirst().get();
        assertEquals("WAIT_PAY", order.status);
        assertEquals(3000, order.orderAmt);
        assertEquals(10000, BackendServer.balance(PHONE));

        // The test pays: Alipay's server notifies the stand-in, its SDK reports 9000 to PayHelper's callback.
        BackendServer.paid(order.orderNo);
        // The balance text is awaited because it is reloaded from the server after the success
        // call. Worked example: 10000 + 3100 = 13100, shown as 131.00.
        purse.onPaySuccess();
        waitFor("the new balance", () -> shows(purse, "131.00"));
        assertEquals("支付成功", toast());
        assertEquals(13100, BackendServer.balance(PHONE));
        purse.finish();
        // Once finished, the wallet returns the new balance to its caller as a long extra.
        assertEquals(13100, shadowOf(purse).getResultIntent().getLongExtra("balance", 0));
    }

    @Test
    public void goldHistoryListsEachRecord() {
        backend();
        MyPurseActivity purse = fromMine(R.id.myPurse, MyPurseActivity.class);
        waitFor("the balance", () -> shows(purse, "100.00"));
        // The history opens from the title bar's right-hand action.
        tapTitleRight(purse);
        PurseHistoryActivity history = follow(purse, PurseHistoryActivity.class);
        waitFor("the records", () -> shows(history, "金币充值"));
        // Date texts are filtered out, leaving the newest-first records with their running
        // balances: 156.00 after the recharge, then -50.00 to 106.00, -5.00 to 101.00, and -1.00
        // to 100.00.
        assertEquals(java.util.Arrays.asList("金币明细", "礼物", "-1.00", "余额 100.00", "鉴定", "-5.00", "余额 101.00",
                "兑换", "-50.00", "余额 106.00", "金币充值", "+156.00", "余额 156.00"),
                texts(history.getWindow().getDecorView()).stream().filter(t -> !t.matches("\\d{4}-.*"))
                        .collect(java.util.stream.Collectors.toList()));
    }

    /**
     * The gold shop shows the balance and items and leads to the wallet. Too dear an item offers a
     * recharge, one over its limit is refused, empty game account fields keep submit off; then an
     * item is exchanged.
     */
    @Test
    public void goldShopExchangesAnItemAndTakesTheGameAccount() {
        backend();
        GoldenShopActivity shop = fromMine(R.id.gShop, GoldenShopActivity.class);
        waitFor("balance and items", () -> shows(shop, "100.00金币") && shows(shop, "限量球鞋"));
        assertTrue(shows(shop, "测试用户") && shows(shop, "游戏皮肤兑换码") && shows(shop, "20.00"));
        click(shop, R.id.recharge);
        follow(shop, MyPurseActivity.class);

        // Too little gold: 200.00 against 100.00 offers recharge instead of the exchange.
        tap(item(shop, 2));
        ExchangeDetailActivity dear = follow(shop, ExchangeDetailActivity.class);
        assertFalse(dear.findViewById(R.id.pay).isEnabled());
        assertTrue(shows(dear, "金币不足") && dear.findViewById(R.id.recharge).getVisibility() == View.VISIBLE);
        click(dear, R.id.recharge);
        follow(dear, MyPurseActivity.class);

        // Over the limit: the skin code was exchanged once already, the stand-in refuses a second.
        tap(item(shop, 0));
        ExchangeDetailActivity skin = follow(shop, ExchangeDetailActivity.class);
        click(skin, R.id.pay);
        waitFor("the refusal", () -> "该商品每人限兑1次".equals(toast()));
        assertNull(shadowOf(skin).peekNextStartedActivity());
        // The refused attempt created no further EXCHANGE order.
        assertEquals(1, BackendServer.orders(PHONE).stream().filter(o -> "EXCHANGE".equals(o.kind)).count());

        tap(item(shop, 1));
        ExchangeDetailActivity detail = follow(shop, ExchangeDetailActivity.class);
        assertTrue(shows(detail, "20.00 金币") && shows(detail, "立即兑换"));
        click(detail, R.id.pay);
        ExchangeAwardActivity award = follow(detail, ExchangeAwardActivity.class);
        String orderNo = award.getIntent().getStringExtra("orderNo");
        // The order stays DRAFT until the game account form is submitted.
        assertEquals("DRAFT", BackendServer.order(orderNo).status);
        click(award, R.id.selectOS);
        ListView options = award.mPopupWindow.getContentView().findViewById(R.id.listView);
        // Option 1 of the platform popup is 安卓, which is stored as ANDROID.
        options.getAdapter().getView(1, null, options).performClick();
        type(award, R.id.etArea, "微信区 12");
        type(award, R.id.etContract, "wx_gamer");
        // Submit stays off while the user name is empty or only spaces, even with the other fields
        // filled.
        assertFalse(award.findViewById(R.id.submit).isEnabled());
        type(award, R.id.etUserName, "   ");
        assertFalse(award.findViewById(R.id.submit).isEnabled());
        type(award, R.id.etUserName, "球鞋大王");
        assertTrue(shows(award, "安卓") && award.findViewById(R.id.submit).isEnabled());
        // No gold has been taken yet: the price comes off on submit, 10000 - 2000 = 8000.
        assertEquals(10000, BackendServer.balance(PHONE));
        click(award, R.id.submit);
        follow(award, GoldenShopActivity.class);
        Store.Order order = BackendServer.order(orderNo);
        assertEquals("WAIT_DELIVER", order.status);
        assertEquals("ANDROID 球鞋大王 微信区 12 wx_gamer",
                order.buyerPlatform + " " + order.buyerGamename + " " + order.buyerGamezone + " " + order.buyerWeixin);
        assertEquals(8000, BackendServer.balance(PHONE));
    }

    /** A balance exactly the item's price is enough: pay is on and no recharge is offered. */
    @Test
    public void aBalanceEqualToThePriceExchanges() {
        backend();
        MineActivity mine = mine();
        // 小红's account holds 20.00 gold, the price of the 100点券.
        BackendServer.signIn(TokenManager.getToken(), "13800000002");
        click(mine, R.id.gShop);
        GoldenShopActivity shop = follow(mine, GoldenShopActivity.class);
        waitFor("her balance and the items", () -> shows(shop, "20.00金币") && shows(shop, "100点券"));
        tap(item(shop, 1));
        ExchangeDetailActivity detail = follow(shop, ExchangeDetailActivity.class);
        // The message is shown only if pay is wrongly off, so a balance equal to the price must be
        // enough.
        assertTrue("pay is off at a balance equal to the price", detail.findViewById(R.id.pay).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.recharge).getVisibility());
        click(detail, R.id.pay);
        follow(detail, ExchangeAwardActivity.class);
    }

    @Test
    public void receivedGiftsOfMine() {
        backend();
        ReceivedGiftActivity gifts = fromMine(R.id.btnGifts, ReceivedGiftActivity.class);
        waitFor("the gift", () -> shows(gifts, "篮球"));
        assertTrue(shows(gifts, "收到的礼物") && shows(gifts, "小明") && shows(gifts, "鞋很好看") && shows(gifts, "10.00 金币"));
        // 棒棒糖 is absent from my gifts, although it appears among the moment's gifts below, so this
        // list is per receiver.
        assertFalse(shows(gifts, "棒棒糖"));
        tap(row(gifts, "鞋很好看").findViewById(R.id.avatar));
        // The avatar opens the sender's home page, keyed by custNo.
        assertEquals("10000002", follow(gifts, SocialHomeActivity.class).getIntent().getStringExtra("custNo"));
    }

    /** A gift too dear for the balance leads to the wallet; an affordable one reaches the moment's owner. */
    @Test
    public void sendGiftOnMoment() {
        backend();
        start();
        signIn();
        // The moment is passed to the screen as a hand-built TraceBean, carrying the same
        // productId that the extra uses.
        TraceBean moment = new TraceBean();
        moment.setProductId("80060001");
        moment.setCustNo("10000002");
        TraceDetailActivity trace = launch(TraceDetailActivity.class,
                new Intent().putExtra("productId", "80060001").putExtra("traceBean", moment));
        // Gift 3 costs more than the balance of 100.00.
        View dialog = pickGift(trace, 3);
        tap(dialog.findViewById(R.id.send));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("金币不足，是否去充值？"));
        // Confirming the recharge prompt leads to the wallet, and nothing has been charged.
        tap(dialog().findViewById(R.id.confirm_button));
        follow(trace, MyPurseActivity.class);
        assertEquals(10000, BackendServer.balance(PHONE));

        View gifts = pickGift(trace, 1);
        // The dialog's first text is the balance line.
        assertEquals("金币余额：100.00 充值", texts(gifts).get(0));
        ((EditText) gifts.findViewById(R.id.editText)).setText("送你一个篮球");
        tap(gifts.findViewById(R.id.send));
        // The success card is a fragment added with an empty tag.
        waitFor("the success card", () -> trace.getSupportFragmentManager().findFragmentByTag("") != null);
        View card = trace.getSupportFragmentManager().findFragmentByTag("").getView();
        assertTrue(texts(card).toString().contains("篮球") && texts(card).contains("送你一个篮球"));
        assertEquals("金币余额：90.00 充值", texts(gifts).get(0));
        // Gift 1 costs 1000, so 10000 - 1000 = 9000; the same price appears in the gift record
        // below.
        assertEquals(9000, BackendServer.balance(PHONE));

        // The receiver's side: the moment's gifts.
        RecyclerView list = trace.findViewById(R.id.swipeTarget);
        // The list is scrolled on each poll so the row with the gift count gets bound. Two gifts
        // means the earlier 棒棒糖 plus the one just sent.
        waitFor("the moment's gift count", () -> {
            list.scrollBy(0, 200);
            return shows(trace, "收到的礼物（2）");
        });
        // The tap goes to the count's parent view, which opens the received gifts.
        tap((View) trace.findViewById(R.id.giftCount).getParent());
        ReceivedGiftActivity received = follow(trace, ReceivedGiftActivity.class);
        waitFor("the new gift", () -> shows(received, "送你一个篮球"));
        assertTrue(shows(received, "测试用户") && shows(received, "棒棒糖"));
        // holds is handed the Store to check the last gift record: from ME to the moment's owner,
        // on moment 80060001.
        assertTrue(holds(s -> {
            Store.GiftRecord sent = s.giftRecords.get(s.giftRecords.size() - 1);
            return "10000001 10000002 80060001 1000 送你一个篮球".equals(sent.fromCustNo + " " + sent.toCustNo + " "
                    + sent.momentId + " " + sent.price + " " + sent.message);
        }));
    }

    @Test
    public void inviteFriendsAndHistory() {
        backend();
        InviteFriendsActivity invite = fromMine(R.id.inviteFriends, InviteFriendsActivity.class);
        assertEquals("http://www.sportsapp.example/invite",
                ((com.renrano.gb.view.widget.web.X5WebView) invite.findViewById(R.id.content)).getUrl());
        click(invite, R.id.share);
        DialogFragment share = (DialogFragment) invite.getSupportFragmentManager().findFragmentByTag("InviteShareFragment");
        tap(share.getView().findViewById(R.id.wxShare));
        // Sharing to WeChat reports that the client is not installed.
        assertEquals("您还未安装微信客户端！", toast());
        tapTitleRight(invite);
        InviteHistoryActivity history = follow(invite, InviteHistoryActivity.class);
        waitFor("the invited friends", () -> shows(history, "已邀请 2 人"));
        assertTrue(shows(history, "小明") && shows(history, "小红"));
    }

    /** The gold shop's item at this position. */
    private static View item(GoldenShopActivity shop, int position) {
        return row((RecyclerView) shop.findViewById(R.id.recyclerView), position);
    }

    /**
     * The title bar's third child is its right-hand action, asserted visible before it is tapped.
     */
    private static void tapTitleRight(Activity activity) {
        View right = ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2);
        assertEquals(View.VISIBLE, right.getVisibility());
        tap(right);
    }

    /** Opens the gift dialog of a moment and picks the gift at this position. */
    private static View pickGift(TraceDetailActivity trace, int position) {
        click(trace, R.id.gift);
        // The gift dialog is the DialogFragment tagged "a".
        View dialog = ((DialogFragment) trace.getSupportFragmentManager().findFragmentByTag("a")).getView();
        // The wait lasts until the gifts are listed (跑车 among them) and the first text shows the
        // balance, so positions and the balance line are ready.
        waitFor("gifts and balance", () -> texts(dialog).contains("跑车") && texts(dialog).get(0).contains("金币余额"));
        // The gift grid is page 0 of the dialog's ViewPager.
        tap(row((RecyclerView) ((ViewPager) dialog.findViewById(R.id.viewPager)).getChildAt(0), position));
        return dialog;
    }
}
