package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrano.gb.R;
import com.renrano.gb.model.net.TokenManager;
import com.renrano.gb.view.fragment.MineUnIdentifyFragment;
import com.renrano.gb.view.fragment.PayGoldFragment;
import com.renrano.gb.view.fragment.RushIdentifyFragment;
import com.renrano.gb.view.widget.TableView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 47 to 56: identification from Discovery and Mine. The app signs in only the test account;
 * appraisers and other owners are reached by moving its session on the stand-in
 * (BackendServer.signIn) and letting Mine load that profile.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyJobsTest {
    private static final String PHONE = "13800000000";
    private static final String ME = "10000001";

    @Test
    public void memberPublishesWithVoucherThenCancels() throws Exception {
        backend();
        PublishIdentifyActivity publish = openPublish();
        addPhotos(publish, publish.findViewById(R.id.recycleView), 2);
        type(publish, R.id.productName, "AJ1 芝加哥");
        type(publish, R.id.summary, "朋友送的");
        click(publish, R.id.publish);
        waitFor("publish to finish", publish::isFinishing);
        Store.Appraisal a = only(a2 -> a2.custNo.equals(ME) && "APPRAISAL_WAITORDER".equals(a2.status));
        assertEquals("AJ1 芝加哥", a.title);
        assertEquals(2, a.imgs.size());
        assertEquals("VOUCHER", a.payType);
        assertEquals("USED", BackendServer.state().vouchers.get("V000002").status);

        // the owner cancels it while it waits for an appraiser: the voucher comes back
        MyIdentifyActivity list = open(publish, MyIdentifyActivity.class);
        row(list, "AJ1 芝加哥").performClick();
        IdentifyDetailActivity detail = open(list, IdentifyDetailActivity.class);
        waitFor("the cancel button", () -> detail.findViewById(R.id.cancelLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.cancel);
        dialogClick(R.id.cancel_button);
        waitFor("the cancel", detail::isFinishing);
        assertEquals("APPRAISAL_CANCEL", a.status);
        assertEquals("ENABLE", BackendServer.state().vouchers.get("V000002").status);
    }

    @Test
    public void memberPaysTheFeeInGold() throws Exception {
        backend();
        spendVoucher();
        PublishIdentifyActivity publish = openPublish();
        assertTrue(shows(publish, "鉴定费 5.00 金币"));
        click(publish, R.id.notice);
        NoticeActivity guide = open(publish, NoticeActivity.class);
        View photo = guide.findViewById(R.id.ivNotice);
        assertEquals((int) (2.456 * photo.getResources().getDisplayMetrics().widthPixels + 0.5), photo.getLayoutParams().height);
        addPhotos(publish, publish.findViewById(R.id.recycleView), 1);
        type(publish, R.id.productName, "联名卫衣");
        type(publish, R.id.summary, "专柜购入");
        click(publish, R.id.publish);
        View pay = waitForDialogView(publish, R.id.pay);
        assertEquals("余额 100.00，立即支付", ((TextView) pay).getText().toString());
        pay.performClick();
        waitFor("publish to finish", publish::isFinishing);
        Store.Appraisal a = only(a2 -> a2.custNo.equals(ME) && "APPRAISAL_WAITORDER".equals(a2.status));
        assertEquals("GOLD", a.payType);
        assertEquals(9500, BackendServer.balance(PHONE));
    }

    /** The screen asks for a name first, then photos; with too little gold it offers a recharge, which stays unpaid. */
    @Test
    public void publishChecksNamePhotosAndGold() throws Exception {
        backend();
        spendVoucher();
        BackendServer.user(PHONE).balance = 300;
        PublishIdentifyActivity publish = openPublish();
        type(publish, R.id.summary, "说明");
        click(publish, R.id.publish);
        assertTrue(toasted("请添加名称"));
        type(publish, R.id.productName, "帽子");
        click(publish, R.id.publish);
        assertTrue(toasted("请选择图片"));
        addPhotos(publish, publish.findViewById(R.id.recycleView), 1);
        click(publish, R.id.publish);
        View pay = waitForDialogView(publish, R.id.pay);
        assertEquals("余额 3.00，不足支付", ((TextView) pay).getText().toString());
        pay.performClick();
        PayGoldFragment dialog = (PayGoldFragment) publish.getSupportFragmentManager().findFragmentByTag("PayGoldFragment");
        waitFor("the recharge choices", () -> dialog.getPayType() == 1);
        RecyclerView coins = dialog.getView().findViewById(R.id.recycleView);
        settle(50);
        coins.getChildAt(0).performClick();
        pay.performClick();
        waitFor("the payment to fail", () -> toasted("支付失败"));
        Store.Order recharge = BackendServer.orders(PHONE).stream().filter(o -> "RECHARGE".equals(o.kind)).findFirst().get();
        assertEquals("WAIT_PAY", recharge.status);
        assertEquals(300, BackendServer.balance(PHONE));
        assertTrue(BackendServer.state().appraisals.values().stream().noneMatch(x -> x.custNo.equals(ME) && x.status.equals("APPRAISAL_WAITORDER")));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void memberFollowsIdentificationsFromMine() {
        backend();
        MainActivity main = discovery();
        click(main, R.id.infoCard);
        MineActivity mine = open(main, MineActivity.class);
        click(mine, R.id.mineIdentify);
        MyIdentifyActivity list = open(mine, MyIdentifyActivity.class);
        waitFor("my identifications", () -> shows(list, "经典款跑鞋"));
        assertTrue(shows(list, "鉴定为真"));
        row(list, "经典款跑鞋").performClick();
        IdentifyDetailActivity detail = open(list, IdentifyDetailActivity.class);
        waitFor("the detail", () -> shows(detail, "鉴定结果：鉴定为真，做工与正品一致"));
        assertTrue(shows(detail, "鉴定师老王") && shows(detail, "A000002") && shows(detail, "用户发布了鉴定"));
        settle(50);
        ((RecyclerView) detail.findViewById(R.id.rvOrigin)).getChildAt(0).performClick();
        PhotoBrowserActivity photo = open(detail, PhotoBrowserActivity.class);
        assertTrue(shows(photo, "1/1"));
        click(detail, R.id.ivAvatar);
        assertEquals("10000004", started(detail, SocialHomeActivity.class).getStringExtra("custNo"));
    }

    @Test
    public void appraiserGrabsAndJudges() {
        backend();
        MainActivity main = discovery();
        asAppraiser(main, "13900000001").finish();
        click(main, R.id.identify);
        WaitingIdentifyActivity bench = open(main, WaitingIdentifyActivity.class);
        waitFor("the statistics", () -> shows(bench, "今日鉴定 0"));
        View rush = fragment(bench, RushIdentifyFragment.class).getView();
        row(rush, "某款复刻篮球鞋").findViewById(R.id.rush).performClick();
        waitFor("the grab", () -> "APPRAISAL_ORDERED".equals(BackendServer.appraisal("A000001").status));
        assertEquals("10000004", BackendServer.appraisal("A000001").appraiserCustNo);
        waitFor("the grabbed order to leave the list", () -> !texts(rush).contains("某款复刻篮球鞋"));

        ((ViewGroup) ((ViewGroup) bench.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1).performClick();
        View mine = fragment(bench, MineUnIdentifyFragment.class).getView();
        row(mine, "某款复刻篮球鞋");
        row(mine, "联名T恤").performClick();
        IdentifyDetailActivity detail = open(bench, IdentifyDetailActivity.class);
        waitFor("the judging controls", () -> detail.findViewById(R.id.submitLayout).getVisibility() == View.VISIBLE);
        pickResult(detail, 1);
        assertTrue(shows(detail, "鉴定为真"));
        click(detail, R.id.submit);
        dialogClick(R.id.confirm_button);
        waitFor("the result to be sent", detail::isFinishing);
        Store.Appraisal judged = BackendServer.appraisal("A000003");
        assertEquals("APPRAISAL_TRUE", judged.status);
        assertEquals("鉴定结果：鉴定为真", judged.logs.get(judged.logs.size() - 1).description);
    }

    @Test
    public void appraiserAsksForPhotosAndOwnerAppends() throws Exception {
        backend();
        MainActivity main = discovery();
        asAppraiser(main, "13900000002").finish();
        click(main, R.id.identify);
        WaitingIdentifyActivity bench = open(main, WaitingIdentifyActivity.class);
        row(fragment(bench, RushIdentifyFragment.class).getView(), "某款复刻篮球鞋").performClick();
        IdentifyDetailActivity detail = open(bench, IdentifyDetailActivity.class);
        waitFor("the grab button", () -> detail.findViewById(R.id.grabLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.grab);
        waitFor("the judging controls", () -> detail.findViewById(R.id.submitLayout).getVisibility() == View.VISIBLE);
        click(detail, R.id.submit);
        assertTrue(toasted("还未选择鉴定结果"));
        pickResult(detail, 0);
        click(detail, R.id.submit);
        dialogClick(R.id.confirm_button);
        assertTrue(toasted("请填写补图原因"));
        type(detail, R.id.reason, "请补充鞋标照片");
        click(detail, R.id.submit);
        dialogClick(R.id.confirm_button);
        waitFor("the request to be sent", detail::isFinishing);
        assertEquals("APPRAISAL_WAITAPPEND", BackendServer.appraisal("A000001").status);

        BackendServer.signIn(TokenManager.getToken(), "13800000001");
        click(main, R.id.infoCard);
        MineActivity mine = open(main, MineActivity.class);
        waitFor("the owner's profile", () -> shows(mine, "小明"));
        click(mine, R.id.mineIdentify);
        MyIdentifyActivity list = open(mine, MyIdentifyActivity.class);
        row(list, "某款复刻篮球鞋").performClick();
        IdentifyDetailActivity own = open(list, IdentifyDetailActivity.class);
        waitFor("the append controls", () -> own.findViewById(R.id.appendImageGroup).getVisibility() == View.VISIBLE);
        assertTrue(shows(own, "鉴定师要求补充照片：请补充鞋标照片"));
        addPhotos(own, own.findViewById(R.id.addImageRecycleView), 2);
        click(own, R.id.confirmAdd);
        waitFor("the photos to be appended", () -> "APPRAISAL_APPENDED".equals(BackendServer.appraisal("A000001").status));
        assertEquals(2, BackendServer.appraisal("A000001").appendImgs.size());
        waitFor("the appended photos on screen", () -> own.findViewById(R.id.replenishGroup).getVisibility() == View.VISIBLE);
    }

    @Test
    public void watchersSeeResultsAndRewardTheAppraiser() {
        backend();
        MainActivity main = discoveryTab(start());
        click(main, R.id.watchIdentify);
        WatchIdentifyActivity watch = open(main, WatchIdentifyActivity.class);
        waitFor("the statistics", () -> shows(watch, "今日鉴定 0"));
        View judged = row(watch, "经典款跑鞋");
        assertTrue(texts(judged).contains("鉴定为真"));
        judged.performClick();
        IdentifyDetailActivity detail = open(watch, IdentifyDetailActivity.class);
        waitFor("the appraiser", () -> shows(detail, "鉴定师老王"));
        click(detail, R.id.reward);
        started(detail, LoginActivity.class);

        signIn();
        click(detail, R.id.reward);
        TextView pay = (TextView) waitForDialogView(detail, R.id.pay);
        assertEquals("余额 100.00，打赏", pay.getText().toString());
        View dialog = fragment(detail, PayGoldFragment.class).getView();
        assertTrue(texts(dialog).contains("打赏给 鉴定师老王"));
        dialog.findViewById(R.id.plus).performClick();
        settle(50);
        assertTrue(texts(dialog).contains("2"));
        pay.performClick();
        waitFor("the reward", () -> toasted("打赏成功"));
        assertEquals(9800, BackendServer.balance(PHONE));
        assertEquals(200, BackendServer.balance("13900000001"));
    }

    /** A member rewards an appraiser in the club; the appraiser then finds it in his statistics. */
    @Test
    public void clubRewardShowsInTheAppraisersStatistics() {
        backend();
        MainActivity main = discovery();
        click(main, R.id.club);
        AppraiserClubActivity club = open(main, AppraiserClubActivity.class);
        View jie = row(club, "鉴定师阿杰");
        assertTrue(texts(jie).contains("人气 0"));
        jie.findViewById(R.id.reward).performClick();
        waitForDialogView(club, R.id.pay).performClick();
        waitFor("the reward", () -> toasted("打赏成功"));
        assertEquals(9900, BackendServer.balance(PHONE));
        assertEquals(100, BackendServer.balance("13900000002"));
        club.finish();

        MineActivity mine = asAppraiser(main, "13900000002");
        click(mine, R.id.myStatistics);
        AppraiserStatisticsActivity stats = open(mine, AppraiserStatisticsActivity.class);
        waitFor("the reward total", () -> shows(stats, "累计打赏 1.00 金币"));
        assertArrayEquals(new String[]{"0", "0", "0"}, ((TableView) stats.findViewById(R.id.tableView)).getContent());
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
        PublishIdentifyActivity publish = open(hub, PublishIdentifyActivity.class);
        assertTrue(shows(publish, "你有 1 张免费鉴定券"));
        click(hub, R.id.watchIdentify);
        started(hub, WatchIdentifyActivity.class);
        click(hub, R.id.club);
        started(hub, AppraiserClubActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    /** The stand-in moves the signed-in session to this appraiser's account; opening Mine loads that profile. */
    private static MineActivity asAppraiser(MainActivity main, String phone) {
        BackendServer.signIn(TokenManager.getToken(), phone);
        click(main, R.id.infoCard);
        MineActivity mine = open(main, MineActivity.class);
        waitFor("the appraiser's profile", () -> mine.findViewById(R.id.myStatistics).getVisibility() == View.VISIBLE);
        return mine;
    }

    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** The row of the list below root that shows this text, once it does. */
    private static View row(View root, String text) {
        RecyclerView list = root.findViewById(R.id.swipeTarget);
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The test account has used up its free identification voucher. */
    private static void spendVoucher() {
        BackendServer.state().vouchers.get("V000002").status = "USED";
    }

    private static View waitForDialogView(FragmentActivity screen, int id) {
        View[] found = new View[1];
        waitFor("a dialog with " + screen.getResources().getResourceEntryName(id), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(id) != null) {
                    found[0] = f.getView().findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A plain toast with this text, or a popup toast showing it. */
    private static boolean toasted(String text) {
        return ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && texts(t.getView()).contains(text));
    }

    /** Starts the app, signs the test account in and opens the Discovery tab. */
    private static MainActivity discovery() {
        MainActivity main = start();
        signIn();
        return discoveryTab(main);
    }

    private static MainActivity discoveryTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        settle(100);
        return main;
    }

    private static PublishIdentifyActivity openPublish() {
        MainActivity main = discovery();
        click(main, R.id.identify);
        return open(main, PublishIdentifyActivity.class);
    }

    /**
     * The screen that the given one started, as Android would launch it. Screens that stay
     * registered on the EventBus from earlier tests reopen MainActivity on a sign-in: those
     * starts are passed over.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        return launch(screen, started(from, screen));
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the grid's add cell, picks the gallery, grants its permissions and takes n photos. */
    private static void addPhotos(Activity screen, RecyclerView grid, int n) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settle(50);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        settle(50);
        dialogClick(R.id.takePhoneFromGallery);
        File[] files = new File[n];
        for (int i = 0; i < n; i++) {
            files[i] = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        PictureSelector.offer(files);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ShadowActivity picker = shadowOf(launch(PictureSelectorActivity.class, asked.intent));
        shadowOf(screen).receiveResult(asked.intent, picker.getResultCode(), picker.getResultIntent());
        settle(50);
    }

    /** Opens the result list and taps entry i (0 asks for more photos, 1 true, 2 false, 3 none). */
    private static void pickResult(Activity detail, int i) {
        click(detail, R.id.resultGroup);
        ListView results = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        results.getAdapter().getView(i, null, results).performClick();
    }

    private static void dialogClick(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no view in the dialog", view);
        view.performClick();
        settle(50);
    }

    private static Store.Appraisal only(Predicate<Store.Appraisal> which) {
        Store s = BackendServer.state();
        synchronized (s) {
            List<Store.Appraisal> found = Store.filter(s.appraisals.values(), which);
            assertEquals(1, found.size());
            return found.get(0);
        }
    }
}
