package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.model.net.TokenManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The start path: the launch, MainActivity's three tabs, and server refusals shown as RouteDispatcher says. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void launchStoresSessionTokenAndShowsSplashAdThatOpensItsLink() {
        TestHost.backend();
        TokenManager.clearToke(); // a new install; the token file stays where the JVM's first test left it
        SplashActivity splash = TestHost.launch(SplashActivity.class);
        ImageView ad = splash.findViewById(R.id.banner);
        TestHost.waitFor("the splash ad", ad::hasOnClickListeners);

        String token = TokenManager.getToken();
        assertFalse(token.isEmpty());
        assertNotNull(BackendServer.session(token));

        ad.performClick();
        MainActivity main = TestHost.follow(splash, MainActivity.class);
        String adUrl = BackendServer.state().ads.stream().filter(a -> a.adType == 2).findFirst().get().adUrl;
        assertEquals(adUrl, main.getIntent().getStringExtra("adUrl"));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(adUrl, ((BrowserParam) browser.getSerializableExtra("browser")).getUrl());
    }

    @Test
    public void launchWithoutWriteSettingsAsksAndClosesOnDecline() {
        TestHost.backend();
        TokenManager.clearToke();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions("android.permission.CHANGE_NETWORK_STATE", "android.permission.WRITE_SETTINGS");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SplashActivity splash = TestHost.launch(SplashActivity.class);
        Dialog ask = alert(splash.getString(R.string.write_settings_hint));
        assertNotNull(ask);
        ask.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", TokenManager.getToken());
    }

    @Test
    public void launchWhenOpenFailsGoesOnWithStoredTokenElseRetries() {
        TestHost.backend();
        TokenManager.saveToke("earlier-token");
        BackendServer.notice("cust/user/open", "服务暂不可用", 0, null);
        SplashActivity withToken = TestHost.launch(SplashActivity.class);
        TestHost.waitFor("the splash to go on to MainActivity", withToken::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(withToken).getNextStartedActivity().getComponent().getClassName());

        TokenManager.clearToke();
        SplashActivity without = TestHost.launch(SplashActivity.class);
        TestHost.settle(1500);
        assertFalse(without.isFinishing());
        synchronized (BackendServer.state()) {
            BackendServer.state().notices.clear();
        }
        TestHost.waitFor("the retried open", () -> !TokenManager.getToken().isEmpty());
        assertNotNull(BackendServer.session(TokenManager.getToken()));
    }

    @Test
    public void shopTabListsGoodsAndLoadsTheNextPage() {
        TestHost.backend();
        Store store = BackendServer.state();
        for (int i = 1; i <= 30; i++) {
            Store.Goods g = new Store.Goods();
            g.productId = "8001900" + i;
            g.name = "新品 " + i;
            g.price = 10000;
            store.goods.put(g.productId, g);
        }
        MainActivity main = TestHost.start();
        View shop = page(main, 0);
        RecyclerView list = shop.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the first goods page", () -> list.getAdapter().getItemCount() > 30);
        int firstPage = list.getAdapter().getItemCount();
        List<String> shown = scrollThrough(list);
        assertTrue(shown.contains("新品 25"));
        for (Store.Goods g : new ArrayList<>(store.goods.values()).subList(0, 5)) {
            assertTrue(g.name, shown.contains(g.name));
        }
        assertFalse(shown.contains("新品 26"));

        drag(shop.findViewById(R.id.swipeToLoadLayout), 0.8f, 0.2f);
        TestHost.waitFor("the second goods page", () -> list.getAdapter().getItemCount() == firstPage + 5);
        assertTrue(scrollThrough(list).contains("新品 30"));
    }

    @Test
    public void newsTabListsTheArticles() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        ((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(1).performClick();
        RecyclerView list = page(main, 1).findViewById(R.id.swipeTarget);
        TestHost.waitFor("the news feed", () -> list.getAdapter().getItemCount() > 1);
        List<String> shown = scrollThrough(list);
        Store store = BackendServer.state();
        for (Store.Article a : store.articles.values()) {
            assertTrue(a.title, shown.contains(a.title));
        }

        Store.Article fresh = new Store.Article();
        fresh.productId = "80049001";
        fresh.chanNo = "C001";
        fresh.title = "刚刚发布：球鞋新闻";
        fresh.gmtCreate = System.currentTimeMillis();
        synchronized (store) {
            store.articles.put(fresh.productId, fresh);
        }
        int before = list.getAdapter().getItemCount();
        list.scrollToPosition(0);
        TestHost.settle(20);
        drag(page(main, 1).findViewById(R.id.swipeToLoadLayout), 0.2f, 0.8f);
        TestHost.waitFor("the refreshed feed", () -> list.getAdapter().getItemCount() == before + 1);
        TestHost.settle(20);
        assertTrue(TestHost.texts(list).contains(fresh.title));
    }

    @Test
    public void discoveryTabShowsItsEntries() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        ((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        TestHost.settle(100);
        View discovery = page(main, 2);
        List<String> shown = TestHost.texts(discovery);
        for (String entry : new String[]{"请登录", "日迹", "活动", "商城", "资讯墙", "频道排行", "我要鉴定", "围观鉴定",
                "鉴定师俱乐部", "隐私政策"}) {
            assertTrue(entry, shown.contains(entry));
        }
        TestHost.click(main, R.id.shop);
        assertEquals(ShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestHost.click(main, R.id.trace);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("request", false));
    }

    @Test
    public void refusedAnswerShowsItsMessageByShowType() {
        TestHost.backend();
        BackendServer.notice("gton/gotone/ad/2", "开屏广告维护中", 0, null);
        TestHost.launch(SplashActivity.class);
        TestHost.waitFor("the toast", () -> "开屏广告维护中".equals(ShadowToast.getTextOfLatestToast()));

        BackendServer.notice("gton/gotone/ad/2", "请更新到最新版本", 1, null);
        TestHost.launch(SplashActivity.class);
        TestHost.waitFor("the alert", () -> alert("请更新到最新版本") != null);

        String notice = "https://server.example:8443/files/seed-notice.png";
        BackendServer.notice("gton/gotone/ad/2", "查看维护公告", 9, notice);
        SplashActivity splash = TestHost.launch(SplashActivity.class);
        TestHost.waitFor("the routing alert", () -> alert("查看维护公告") != null);
        alert("查看维护公告").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(notice, ((BrowserParam) browser.getSerializableExtra("browser")).getUrl());
    }

    /** The view of MainActivity's tab at this index. */
    private static View page(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.vpMain);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Scrolls the list from its top to its end as a user would, returning every text shown on the way. */
    private static List<String> scrollThrough(RecyclerView list) {
        list.scrollToPosition(0);
        TestHost.settle(20);
        List<String> shown = new ArrayList<>(TestHost.texts(list));
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            TestHost.settle(20);
            shown.addAll(TestHost.texts(list));
        }
        return shown;
    }

    /** A finger drag across the view, from and to fractions of its height. */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y0 = view.getHeight() * from;
        float y1 = view.getHeight() * to;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /** The showing dialog with this text, or null. */
    private static Dialog alert(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && TestHost.texts(dialog.getWindow().getDecorView()).contains(text) ? dialog : null;
    }
}
