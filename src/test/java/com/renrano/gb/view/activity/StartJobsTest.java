/*
 * Robolectric tests drive the app's start path against the in-process BackendServer: the splash
 * launch and its session token, the write-settings request, a refused open call, MainActivity's
 * shop and discovery tabs, and how refusals with show types 0, 1 and 9 appear. Each test calls
 * backend() first, then seeds or alters BackendServer.state() before launching the screen that
 * reads it. TokenManager's stored token outlives a single test, so tests that need a fresh install
 * clear it first.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.model.net.TokenManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** The start path: the launch, MainActivity's three tabs, and server refusals shown as RouteDispatcher says. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void launchStoresSessionTokenAndShowsSplashAdThatOpensItsLink() {
        backend();
        TokenManager.clearToke(); // a new install; the token file stays where the JVM's first test left it
        SplashActivity splash = launch(SplashActivity.class);
        ImageView ad = splash.findViewById(R.id.banner);
        // The test waits for a click listener on the banner, not for its image, to know the ad can
        // be tapped.
        waitFor("the splash ad", ad::hasOnClickListeners);

        // The stored token has to be one the backend knows as a session, not just any non-empty
        // string.
        String token = TokenManager.getToken();
        assertFalse(token.isEmpty());
        assertNotNull(BackendServer.session(token));

        ad.performClick();
        // Two hops are checked: the splash passes the ad's link to MainActivity as the adUrl
        // extra, and MainActivity starts BrowserActivity with it.
        MainActivity main = follow(splash, MainActivity.class);
        // The expected link is that of the first seeded ad whose adType is 2. findFirst().get()
        // throws, and so fails the test, if the seed has no such ad.
        String adUrl = BackendServer.state().ads.stream().filter(a -> a.adType == 2).findFirst().get().adUrl;
        assertEquals(adUrl, main.getIntent().getStringExtra("adUrl"));
        Intent browser = started(main, BrowserActivity.class);
        assertEquals(adUrl, ((BrowserParam) browser.getSerializableExtra("browser")).getUrl());
    }

    @Test
    public void launchWithoutWriteSettingsAsksAndClosesOnDecline() {
        backend();
        TokenManager.clearToke();
        Application app = RuntimeEnvironment.getApplication();
        // Both the runtime permission and the WRITE_SETTINGS app-op are refused, so the splash
        // sees no write-settings access whichever of the two it checks.
        shadowOf(app).denyPermissions("android.permission.CHANGE_NETWORK_STATE", "android.permission.WRITE_SETTINGS");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SplashActivity splash = launch(SplashActivity.class);
        Dialog ask = alert(splash.getString(R.string.write_settings_hint));
        assertNotNull(ask);
        // Declining must finish the splash and leave the token empty, so no open call completed.
        ask.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", TokenManager.getToken());
    }

    @Test
    public void launchWhenOpenFailsGoesOnWithStoredTokenElseRetries() {
        backend();
        TokenManager.saveToke("earlier-token");
        // A refusal registered on cust/user/open makes the open call fail until the notices are
        // cleared. With a stored token the splash still goes on to MainActivity.
        BackendServer.notice("cust/user/open", "服务暂不可用", 0, null);
        SplashActivity withToken = launch(SplashActivity.class);
        waitFor("the splash to go on to MainActivity", withToken::isFinishing);
        started(withToken, MainActivity.class);

        TokenManager.clearToke();
        SplashActivity without = launch(SplashActivity.class);
        // With no token, the splash is still open after 1.5 seconds of settling, because it
        // retries instead of moving on.
        settle(1500);
        assertFalse(without.isFinishing());
        // The notices are cleared under the Store's lock, so the clear does not race the backend's
        // handling of a retried request.
        synchronized (BackendServer.state()) {
            BackendServer.state().notices.clear();
        }
        // Once the refusal is gone, a retry succeeds and stores a token the backend recognises.
        waitFor("the retried open", () -> !TokenManager.getToken().isEmpty());
        assertNotNull(BackendServer.session(TokenManager.getToken()));
    }

    @Test
    public void shopTabListsGoodsAndLoadsTheNextPage() {
        backend();
        Store store = BackendServer.state();
        // The ids are "8001900" plus i, so they run 80019001 to 80019009 and then 800190010 to
        // 800190030. The names 新品 1 to 新品 30 are what the list is searched for.
        for (int i = 1; i <= 30; i++) {
            Store.Goods g = new Store.Goods();
            g.productId = "8001900" + i;
            g.name = "新品 " + i;
            g.price = 10000;
            store.goods.put(g.productId, g);
        }
        MainActivity main = start();
        View shop = page(main, 0);
        RecyclerView list = shop.findViewById(R.id.swipeTarget);
        // The first page holds 新品 1 to 新品 25, as the checks below show, so a count above 30 also
        // includes rows that are not goods.
        waitFor("the first goods page", () -> list.getAdapter().getItemCount() > 30);
        // The banner and the shop's sections load apart from the goods and count in the list too.
        waitFor("the banner and the shop", () -> find(list, "篮球") != null && shop.findViewById(R.id.infoPic) != null);
        int firstPage = list.getAdapter().getItemCount();
        assertNotNull(find(list, "新品 25"));
        // The first five goods are taken in the store map's own order. The assertion message is
        // the name that is missing.
        for (Store.Goods g : new ArrayList<>(store.goods.values()).subList(0, 5)) {
            assertNotNull(g.name, find(list, g.name));
        }
        assertNull(find(list, "新品 26"));

        View layout = shop.findViewById(R.id.swipeToLoadLayout);
        // Dragging from 80% to 20% of the layout's height is an upward swipe, which asks for the
        // next page.
        drag(layout, layout.getWidth() / 2f, layout.getHeight() * 0.8f, layout.getWidth() / 2f, layout.getHeight() * 0.2f);
        // The second page adds exactly 新品 26 to 新品 30, so the count rises by 5 over the first
        // page's count.
        waitFor("the second goods page", () -> list.getAdapter().getItemCount() == firstPage + 5);
        assertNotNull(find(list, "新品 30"));
    }

    @Test
    public void discoveryTabShowsItsEntries() {
        backend();
        MainActivity main = discovery();
        View discovery = page(main, 2);
        List<String> shown = texts(discovery);
        // 请登录 among the entries means the user is signed out. That is why tapping trace below
        // leads to login.
        for (String entry : new String[]{"请登录", "日迹", "活动", "商城", "资讯墙", "频道排行", "我要鉴定", "围观鉴定",
                "鉴定师俱乐部", "隐私政策"}) {
            assertTrue(entry, shown.contains(entry));
        }
        click(main, R.id.shop);
        started(main, ShopActivity.class);
        click(main, R.id.trace);
        // Signed out, the trace entry starts LoginActivity with request set to true instead of its
        // own screen.
        assertTrue(started(main, LoginActivity.class).getBooleanExtra("request", false));
    }

    @Test
    public void refusedAnswerShowsItsMessageByShowType() {
        backend();
        // Each refusal is registered on the splash's ad request with a message, a show type and an
        // optional link. Type 0 appears as a toast, 1 as an alert, and 9 as an alert whose confirm
        // button routes to the link.
        BackendServer.notice("gton/gotone/ad/2", "开屏广告维护中", 0, null);
        launch(SplashActivity.class);
        waitFor("the toast", () -> "开屏广告维护中".equals(toast()));

        BackendServer.notice("gton/gotone/ad/2", "请更新到最新版本", 1, null);
        launch(SplashActivity.class);
        waitFor("the alert", () -> alert("请更新到最新版本") != null);

        String notice = "https://server.example:8443/files/seed-notice.png";
        BackendServer.notice("gton/gotone/ad/2", "查看维护公告", 9, notice);
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the routing alert", () -> alert("查看维护公告") != null);
        // Confirming the type-9 alert opens the notice link in BrowserActivity, passed as the
        // BrowserParam url.
        alert("查看维护公告").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent browser = started(splash, BrowserActivity.class);
        assertEquals(notice, ((BrowserParam) browser.getSerializableExtra("browser")).getUrl());
    }

    /** The view of MainActivity's tab at this index. */
    private static View page(MainActivity main, int tab) {
        // The tab's fragment is taken through the pager's FragmentPagerAdapter by index. These
        // tests use 0 for the shop and 2 for discovery.
        ViewPager pager = main.findViewById(R.id.vpMain);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The showing dialog with this text, or null. */
    private static Dialog alert(String text) {
        // Only the most recent dialog is examined, so an older dialog with this text still showing
        // underneath is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).contains(text) ? dialog : null;
    }
}
