/*
 * Robolectric tests follow an appraisal through its statuses in the Store. It is published as
 * APPRAISAL_WAITORDER using a voucher or gold, and may be cancelled. It is grabbed into
 * APPRAISAL_ORDERED and judged true, or sent back as APPRAISAL_WAITAPPEND until the owner appends
 * photos and it becomes APPRAISAL_APPENDED. Further tests cover rewards to appraisers from a
 * detail page and from the club. Screens are reached from Discovery, with openPublish and
 * asAppraiser as entry helpers, and addPhotos feeds photos through gallery and pick. only() reads
 * appraisals while holding the Store's lock.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.net.TokenManager;
import com.renrano.gb.view.fragment.MineUnIdentifyFragment;
import com.renrano.gb.view.fragment.PayGoldFragment;
import com.renrano.gb.view.fragment.RushIdentifyFragment;
import com.renrano.gb.view.widget.TableView;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

/**
 * Identification from Discovery and Mine. The tests sign in the test account;
 * appraisers and other owners are reached by moving its session on the stand-in
 * (BackendServer.signIn) and letting Mine load that profile.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyJobsTest {

    @Test
    public void memberPublishesWithVoucherThenCancels() throws Exception {
        backend();
        PublishIdentifyActivity publish = openPublish();
        addPhotos(publish, publish.findViewById(R.id.recycleView), 2);
        type(publish, R.id.productName, "AJ1 芝加哥");
        type(publish, R.id.summary, "朋友送的");
        click(publish, R.id.publish);
        // The publish screen finishes once the appraisal has been accepted.
        waitFor("publish to finish", publish::isFinishing);
        // Exactly one waiting appraisal by ME must exist; only() fails on zero or more than one.
        Store.Appraisal a = only(a2 -> a2.custNo.equals(ME) && "APPRAISAL_WAITORDER".equals(a2.status));
        assertEquals("AJ1 芝加哥", a.title);
        assertEquals(2, a.imgs.size());
        assertEquals("VOUCHER", a.payType);
        // With a voucher available, the fee is paid by V000002, which becomes USED.
        assertEquals("USED", BackendServer.state().vouchers.get("V000002").status);

        // the owner cancels it while it waits for an appraiser: the voucher comes back
        MyIdentifyActivity list = follow(publish, MyIdentifyActivity.class);
        tap(row(list, "AJ1 芝加哥"));
        IdentifyDetailActivity detail = follow(list, IdentifyDetailActivity.class);
        // The cancel layout is shown only while the appraisal is still waiting for an appraiser.
        waitFor("the cancel button", () -> detail.findViewById(R.id.cancelLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.cancel);
        // The dialog's cancel_button is the one that goes on with the cancel, as the status
        // checked afterwards shows.
        tap(dialog().findViewById(R.id.cancel_button));
        waitFor("the cancel", detail::isFinishing);
        // a is the Store's own appraisal object, so the status change can be read on it directly.
        assertEquals("APPRAISAL_CANCEL", a.status);
        assertEquals("ENABLE", BackendServer.state().vouchers.get("V000002").status);
    }

    /**
     * Without a voucher the fee is paid in gold. The screen asks for a name first, then photos; with
     * too little gold the dialog offers a recharge, unpaid until the test pays it, then pays the fee.
     */
    @Test
    public void memberPaysTheFeeInGold() throws Exception {
        backend();
        BackendServer.state().vouchers.get("V000002").status = "USED";
        // 300 is 3.00 gold, below the 5.00 fee.
        BackendServer.user(PHONE).balance = 300;
        PublishIdentifyActivity publish = openPublish();
        assertTrue(shows(publish, "鉴定费 5.00 金币"));
        click(publish, R.id.notice);
        NoticeActivity guide = follow(publish, NoticeActivity.class);
        View photo = guide.findViewById(R.id.ivNotice);
        // The guide image is sized as 2.456 times the screen width, rounded. For example, a width
        // of 320 gives 785.92 + 0.5, which truncates to 786.
        assertEquals((int) (2.456 * photo.getResources().getDisplayMetrics().widthPixels + 0.5), photo.getLayoutParams().height);
        type(publish, R.id.summary, "专柜购入");
        click(publish, R.id.publish);
        // The name is checked before the photos; a summary alone is not enough.
        assertEquals("请添加名称", toast());
        type(publish, R.id.productName, "联名卫衣");
        click(publish, R.id.publish);
        assertEquals("请选择图片", toast());
        addPhotos(publish, publish.findViewById(R.id.recycleView), 1);
        click(publish, R.id.publish);
        View dialog = view(publish, PayGoldFragment.class);
        TextView pay = dialog.findViewById(R.id.pay);
        assertEquals("余额 3.00，不足支付", pay.getText().toString());
        tap(pay);
        // Pay type 1 means the dialog has switched to the recharge choices.
        waitFor("the recharge choices", () -> fragment(publish, PayGoldFragment.class).getPayType() == 1);
        tap(row((RecyclerView) dialog.findViewById(R.id.recycleView), 0));
        tap(pay);
        waitFor("the payment to fail", () -> "支付失败".equals(toast()));
        Store.Order recharge = BackendServer.orders(PHONE).stream().filter(o -> "RECHARGE".equals(o.kind)).findFirst().get();
        assertEquals("WAIT_PAY", recharge.status);
        assertEquals(300, BackendServer.balance(PHONE));
        // A failed recharge leaves no appraisal behind and keeps the publish screen open.
        assertTrue(holds(s -> s.appraisals.values().stream().noneMatch(x -> x.custNo.equals(ME) && x.status.equals("APPRAISAL_WAITORDER"))));
        assertFalse(publish.isFinishing());

        // The test pays: Alipay's server notifies the stand-in, its SDK reports 9000 to the screen.
        BackendServer.paid(recharge.orderNo);
        // The balance is read after paid(), so the expected figures include the recharge's credit
        // whatever the package adds.
        long balance = BackendServer.balance(PHONE);
        publish.onPaySuccess();
        waitFor("the paid recharge", () -> "支付成功".equals(toast()));
        tap(dialog.findViewById(R.id.ivBack));
        // Hundredths are formatted with two decimals; for example, 3400 would read 余额 34.00，立即支付.
        String payNow = String.format("余额 %.2f，立即支付", balance / 100.0);
        waitFor("the new balance", () -> payNow.equals(pay.getText().toString()));
        tap(pay);
        waitFor("publish to finish", publish::isFinishing);
        Store.Appraisal a = only(a2 -> a2.custNo.equals(ME) && "APPRAISAL_WAITORDER".equals(a2.status));
        assertEquals("GOLD", a.payType);
        // Paying in gold takes the fee of 500 from the balance.
        assertEquals(balance - 500, BackendServer.balance(PHONE));
    }

    @Test
    public void memberFollowsIdentificationsFromMine() {
        backend();
        MyIdentifyActivity list = fromMine(R.id.mineIdentify, MyIdentifyActivity.class);
        waitFor("my identifications", () -> shows(list, "经典款跑鞋"));
        assertTrue(shows(list, "鉴定为真"));
        tap(row(list, "经典款跑鞋"));
        IdentifyDetailActivity detail = follow(list, IdentifyDetailActivity.class);
        waitFor("the detail", () -> shows(detail, "鉴定结果：鉴定为真，做工与正品一致"));
        // The detail shows the appraiser, the appraisal number A000002 and the log entry.
        assertTrue(shows(detail, "鉴定师老王") && shows(detail, "A000002") && shows(detail, "用户发布了鉴定"));
        tap(row((RecyclerView) detail.findViewById(R.id.rvOrigin), 0));
        PhotoBrowserActivity photo = follow(detail, PhotoBrowserActivity.class);
        // The origin photos hold one picture, so the browser reads 1/1.
        assertTrue(shows(photo, "1/1"));
        click(detail, R.id.ivAvatar);
        // The avatar leads to 10000004, the appraiser account that 13900000001 acts as in the grab
        // test.
        assertEquals("10000004", started(detail, SocialHomeActivity.class).getStringExtra("custNo"));
    }

    @Test
    public void appraiserGrabsAndJudges() {
        backend();
        MainActivity main = discovery();
        signIn();
        // The appraiser's Mine screen is closed so the next click lands on the main screen's
        // Discovery entries.
        asAppraiser(main, "13900000001").finish();
        click(main, R.id.identify);
        WaitingIdentifyActivity bench = follow(main, WaitingIdentifyActivity.class);
        waitFor("the statistics", () -> shows(bench, "今日鉴定 0"));
        View rush = view(bench, RushIdentifyFragment.class);
        tap(row(rush, "某款复刻篮球鞋").findViewById(R.id.rush));
        // Grabbing sets the order to APPRAISAL_ORDERED and records the grabbing appraiser's
        // custNo.
        waitFor("the grab", () -> "APPRAISAL_ORDERED".equals(BackendServer.appraisal("A000001").status));
        assertEquals("10000004", BackendServer.appraisal("A000001").appraiserCustNo);
        waitFor("the grabbed order to leave the list", () -> !texts(rush).contains("某款复刻篮球鞋"));

        // The indicator's second tab shows the appraiser's own orders that are not yet judged.
        tap(((ViewGroup) ((ViewGroup) bench.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1));
        View mine = view(bench, MineUnIdentifyFragment.class);
        // The grabbed order is looked up on this tab with nothing tapped, only to find it listed.
        row(mine, "某款复刻篮球鞋");
        tap(row(mine, "联名T恤"));
        IdentifyDetailActivity detail = follow(bench, IdentifyDetailActivity.class);
        waitFor("the judging controls", () -> detail.findViewById(R.id.submitLayout).getVisibility() == View.VISIBLE);
        pickResult(detail, 1);
        assertTrue(shows(detail, "鉴定为真"));
        click(detail, R.id.submit);
        tap(dialog().findViewById(R.id.confirm_button));
        waitFor("the result to be sent", detail::isFinishing);
        Store.Appraisal judged = BackendServer.appraisal("A000003");
        assertEquals("APPRAISAL_TRUE", judged.status);
        // Judging appends a log whose description states the result.
        assertEquals("鉴定结果：鉴定为真", judged.logs.get(judged.logs.size() - 1).description);
    }

    @Test
    public void appraiserAsksForPhotosAndOwnerAppends() throws Exception {
        backend();
        MainActivity main = discovery();
        signIn();
        asAppraiser(main, "13900000002").finish();
        click(main, R.id.identify);
        WaitingIdentifyActivity bench = follow(main, WaitingIdentifyActivity.class);
        tap(row(view(bench, RushIdentifyFragment.class), "某款复刻篮球鞋"));
        IdentifyDetailActivity detail = follow(bench, IdentifyDetailActivity.class);
        waitFor("the grab button", () -> detail.findViewById(R.id.grabLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.grab);
        waitFor("the judging controls", () -> detail.findViewById(R.id.submitLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.submit);
        // Submitting with no result chosen is refused before any dialog appears.
        assertEquals("还未选择鉴定结果", toast());
        pickResult(detail, 0);
        click(detail, R.id.submit);
        tap(dialog().findViewById(R.id.confirm_button));
        // Asking for more photos needs a reason, and this is checked after the confirm dialog.
        assertEquals("请填写补图原因", toast());
        type(detail, R.id.reason, "请补充鞋标照片");
        click(detail, R.id.submit);
        tap(dialog().findViewById(R.id.confirm_button));
        waitFor("the request to be sent", detail::isFinishing);
        assertEquals("APPRAISAL_WAITAPPEND", BackendServer.appraisal("A000001").status);

        // The session moves to the owner 13800000001, whose profile then reads 小明.
        BackendServer.signIn(TokenManager.getToken(), "13800000001");
        click(main, R.id.infoCard);
        MineActivity mine = follow(main, MineActivity.class);
        waitFor("the owner's profile", () -> shows(mine, "小明"));
        click(mine, R.id.mineIdentify);
        MyIdentifyActivity list = follow(mine, MyIdentifyActivity.class);
        tap(row(list, "某款复刻篮球鞋"));
        IdentifyDetailActivity own = follow(list, IdentifyDetailActivity.class);
        waitFor("the append controls", () -> own.findViewById(R.id.appendImageGroup).getVisibility() == View.VISIBLE);
        assertTrue(shows(own, "鉴定师要求补充照片：请补充鞋标照片"));
        // Two photos are appended through the append grid, and both are recorded as appendImgs.
        addPhotos(own, own.findViewById(R.id.addImageRecycleView), 2);
        click(own, R.id.confirmAdd);
        waitFor("the photos to be appended", () -> "APPRAISAL_APPENDED".equals(BackendServer.appraisal("A000001").status));
        assertEquals(2, BackendServer.appraisal("A000001").appendImgs.size());
        waitFor("the appended photos on screen", () -> own.findViewById(R.id.replenishGroup).getVisibility() == View.VISIBLE);
    }

    @Test
    public void watchersSeeResultsAndRewardTheAppraiser() {
        backend();
        MainActivity main = discovery();
        // No sign-in here: the first reward tap starts LoginActivity.
        click(main, R.id.watchIdentify);
        WatchIdentifyActivity watch = follow(main, WatchIdentifyActivity.class);
        waitFor("the statistics", () -> shows(watch, "今日鉴定 0"));
        View judged = row(watch, "经典款跑鞋");
        assertTrue(texts(judged).contains("鉴定为真"));
        tap(judged);
        IdentifyDetailActivity detail = follow(watch, IdentifyDetailActivity.class);
        waitFor("the appraiser", () -> shows(detail, "鉴定师老王"));
        click(detail, R.id.reward);
        started(detail, LoginActivity.class);

        signIn();
        click(detail, R.id.reward);
        View dialog = view(detail, PayGoldFragment.class);
        TextView pay = dialog.findViewById(R.id.pay);
        waitFor("the balance", () -> "余额 100.00，打赏".equals(pay.getText().toString()));
        assertTrue(texts(dialog).contains("打赏给 鉴定师老王"));
        // The plus button raises the reward to 2 gold: 10000 - 200 = 9800 for ME and 200 for the
        // appraiser.
        tap(dialog.findViewById(R.id.plus));
        assertTrue(texts(dialog).contains("2"));
        tap(pay);
        waitFor("the reward", () -> "打赏成功".equals(toast()));
        assertEquals(9800, BackendServer.balance(PHONE));
        assertEquals(200, BackendServer.balance("13900000001"));
    }

    /** A member rewards an appraiser in the club; the appraiser then finds it in his statistics. */
    @Test
    public void clubRewardShowsInTheAppraisersStatistics() {
        backend();
        MainActivity main = discovery();
        signIn();
        click(main, R.id.club);
        AppraiserClubActivity club = follow(main, AppraiserClubActivity.class);
        View jie = row(club, "鉴定师阿杰");
        assertTrue(texts(jie).contains("人气 0"));
        tap(jie.findViewById(R.id.reward));
        // Without a change in amount, one gold is paid: 10000 - 100 = 9900, and 100 goes to 阿杰's
        // account.
        tap(view(club, PayGoldFragment.class).findViewById(R.id.pay));
        waitFor("the reward", () -> "打赏成功".equals(toast()));
        assertEquals(9900, BackendServer.balance(PHONE));
        assertEquals(100, BackendServer.balance("13900000002"));
        club.finish();

        MineActivity mine = asAppraiser(main, "13900000002");
        click(mine, R.id.myStatistics);
        AppraiserStatisticsActivity stats = follow(mine, AppraiserStatisticsActivity.class);
        waitFor("the reward total", () -> shows(stats, "累计打赏 1.00 金币"));
        TableView table = stats.findViewById(R.id.tableView);
        // The table is filled after the screen loads; the wait runs until its first cell is no
        // longer empty.
        waitFor("the appraisal counts", () -> !table.getContent()[0].isEmpty());
        assertArrayEquals(new String[]{"0", "0", "0"}, table.getContent());
        View reward = row(stats, "测试用户");
        assertTrue(texts(reward).stream().anyMatch(t -> t.contains("1.00")));
    }

    /** Nothing in the app opens the identification hub; launched, it leads to the same screens as Discovery. */
    @Test
    public void identificationHubOpensItsScreens() {
        backend();
        start();
        signIn();
        IdentifyActivity hub = launch(IdentifyActivity.class);
        click(hub, R.id.PublishIdentify);
        PublishIdentifyActivity publish = follow(hub, PublishIdentifyActivity.class);
        assertTrue(shows(publish, "你有 1 张免费鉴定券"));
        click(hub, R.id.watchIdentify);
        // Only the started Intent is checked; those screens are not opened here.
        started(hub, WatchIdentifyActivity.class);
        click(hub, R.id.club);
        started(hub, AppraiserClubActivity.class);
    }

    /** The stand-in moves the signed-in session to this appraiser's account; opening Mine loads that profile. */
    private static MineActivity asAppraiser(MainActivity main, String phone) {
        BackendServer.signIn(TokenManager.getToken(), phone);
        click(main, R.id.infoCard);
        MineActivity mine = follow(main, MineActivity.class);
        // myStatistics is visible only on an appraiser's profile, which marks the switched account
        // as loaded.
        waitFor("the appraiser's profile", () -> mine.findViewById(R.id.myStatistics).getVisibility() == View.VISIBLE);
        return mine;
    }

    private static PublishIdentifyActivity openPublish() {
        MainActivity main = discovery();
        signIn();
        click(main, R.id.identify);
        return follow(main, PublishIdentifyActivity.class);
    }

    /** Taps the grid's add cell, chooses the gallery and takes n photos from it. */
    private static void addPhotos(Activity screen, RecyclerView grid, int n) throws Exception {
        // Distinct names photo0.png, photo1.png and so on are offered to the gallery, one per
        // photo wanted.
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            names[i] = "photo" + i + ".png";
        }
        gallery(names);
        // The add cell is the grid's last item.
        tap(row(grid, grid.getAdapter().getItemCount() - 1));
        tap(dialog().findViewById(R.id.takePhoneFromGallery));
        pick(screen);
    }

    /** Opens the result list and taps entry i (0 asks for more photos, 1 true, 2 false, 3 none). */
    private static void pickResult(Activity detail, int i) {
        click(detail, R.id.resultGroup);
        ListView results = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        results.getAdapter().getView(i, null, results).performClick();
    }

    private static Store.Appraisal only(Predicate<Store.Appraisal> which) {
        Store s = BackendServer.state();
        // Locking the Store keeps the scan consistent while the backend may be changing
        // appraisals.
        synchronized (s) {
            List<Store.Appraisal> found = Store.filter(s.appraisals.values(), which);
            assertEquals(1, found.size());
            return found.get(0);
        }
    }
}
