package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.backend;
import static com.renrano.gb.TestHost.click;
import static com.renrano.gb.TestHost.follow;
import static com.renrano.gb.TestHost.shows;
import static com.renrano.gb.TestHost.signIn;
import static com.renrano.gb.TestHost.start;
import static com.renrano.gb.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.global.App;
import com.renrano.gb.view.fragment.GoodsTagFragment;
import com.renrano.gb.view.widget.web.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Jobs 22 to 27: the shop home's taps, search, goods lists with sort, detail, wishes, SKU choice. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    static final String PHONE = "13800000000";

    /** The visible text view below root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the topic goods 飞翔篮球鞋 from the shop home and waits for its detail. */
    static GoodsDetailActivity topicGoods(MainActivity main) {
        waitFor("the topic goods", () -> reveal(root(main), "飞翔篮球鞋") != null);
        tap(root(main), "飞翔篮球鞋");
        GoodsDetailActivity d = follow(main, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "899.00"));
        return d;
    }

    /**
     * Signs in through the login screen and lets it close; the screens it and the splash screen
     * opened meanwhile are dropped.
     */
    static void login(Activity any) {
        signIn();
        Activity login = App.getActivityStack().stream().filter(a -> a instanceof LoginActivity)
                .reduce((a, b) -> b).get();
        waitFor("the login screen to close", login::isFinishing);
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Scrolls the lists below root down, then up, as a user does, until text shows; returns its view. */
    static TextView reveal(View root, String text) {
        for (int direction : new int[]{1, -1}) {
            for (int i = 0; i < 30; i++) {
                TextView v = find(root, text);
                if (v != null) {
                    return v;
                }
                if (!scroll(root, direction)) {
                    break;
                }
                ShadowLooper.idleMainLooper();
            }
        }
        return null;
    }

    private static boolean scroll(View v, int direction) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof RecyclerView && v.canScrollVertically(direction)) {
            ((RecyclerView) v).scrollBy(0, direction * v.getHeight() / 2);
            return true;
        }
        boolean scrolled = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrolled |= scroll(((ViewGroup) v).getChildAt(i), direction);
            }
        }
        return scrolled;
    }

    /** Taps the view showing text (scrolled into sight), or the nearest clickable view holding it. */
    static void tap(View root, String text) {
        View v = reveal(root, text);
        assertTrue("nothing shows " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The SKU sheet the detail screen opened. */
    static View sheet(FragmentActivity a) {
        GoodsTagFragment f = (GoodsTagFragment) a.getSupportFragmentManager().findFragmentByTag("GoodsTagFragment");
        return f == null || !f.isAdded() ? null : f.getView();
    }

    @Test
    public void shopHomeTagTopicAndArticleTaps() {
        backend();
        MainActivity main = start();
        waitFor("the shop's tags", () -> find(root(main), "篮球") != null);
        tap(root(main), "新款复刻配色下周发售");
        assertEquals("80040001", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
        tap(root(main), "篮球");
        GoodsSearchDetailActivity byTag = follow(main, GoodsSearchDetailActivity.class);
        waitFor("the basketball goods", () -> shows(byTag, "飞翔篮球鞋") && shows(byTag, "限量联名篮球鞋（预售）"));
        assertFalse(shows(byTag, "轻盈跑步鞋"));

        tap(root(main), "轻松跑起来");
        GoodsSearchDetailActivity topic = follow(main, GoodsSearchDetailActivity.class);
        waitFor("the topic's goods", () -> shows(topic, "轻盈跑步鞋"));
        assertFalse(shows(topic, "飞翔篮球鞋"));

        tap(root(main), "发现");
        click(main, R.id.shop);
        ShopActivity shop = follow(main, ShopActivity.class);
        waitFor("the banner", () -> shop.findViewById(R.id.infoPic) != null && find(root(shop), "篮球") != null);
        ViewPager banner = shop.findViewById(R.id.infoPic);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                press(banner.getChildAt(i));
            }
        }
        Intent web = shadowOf(shop).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void searchByKeywordAndHotTag() {
        backend();
        MainActivity main = start();
        click(main, R.id.search);
        SearchActivity search = follow(main, SearchActivity.class);
        waitFor("the hot tags", () -> find(root(search), "球鞋护理") != null);
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("跑步");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchDetailActivity words = follow(search, SearchDetailActivity.class);
        waitFor("the keyword's goods", () -> shows(words, "轻盈跑步鞋"));
        assertFalse(shows(words, "经典Logo T恤"));

        click(main, R.id.search);
        SearchActivity again = follow(main, SearchActivity.class);
        waitFor("the search history", () -> find(root(again), "跑步") != null);
        tap(root(again), "球鞋护理");
        SearchDetailActivity byTag = follow(again, SearchDetailActivity.class);
        waitFor("the tag's goods", () -> shows(byTag, "球鞋清洁套装"));
    }

    @Test
    public void goodsListSortsFourWays() {
        backend();
        MainActivity main = start();
        waitFor("the shop's topics", () -> reveal(root(main), "实战之选") != null);
        tap(root(main), "实战之选");
        GoodsSearchDetailActivity list = follow(main, GoodsSearchDetailActivity.class);
        waitFor("the topic's goods", () -> shows(list, "飞翔篮球鞋"));
        click(list, R.id.highest);
        waitFor("dearest first", () -> first(list).equals("限量联名篮球鞋（预售）"));
        click(list, R.id.lowest);
        waitFor("cheapest first", () -> first(list).equals("飞翔篮球鞋"));
        click(list, R.id.latest);
        waitFor("newest first", () -> first(list).equals("限量联名篮球鞋（预售）"));
        click(list, R.id.comprehensive);
        waitFor("best sellers first", () -> first(list).equals("飞翔篮球鞋"));
    }

    static String first(Activity list) {
        RecyclerView r = list.findViewById(R.id.swipeTarget);
        View row = r.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : ((TextView) row.findViewById(R.id.goodsName)).getText().toString();
    }

    @Test
    public void goodsDetailShowsPricesSalesAndDescription() {
        backend();
        MainActivity main = start();
        waitFor("the topic goods", () -> reveal(root(main), "飞翔篮球鞋") != null);
        tap(root(main), "飞翔篮球鞋");
        GoodsDetailActivity d = follow(main, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "飞翔篮球鞋") && shows(d, "899.00"));
        assertTrue(shows(d, "销量 120"));
        assertTrue(shows(d, "48小时内发货"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.buyGroup).getVisibility());
        WebView web = (WebView) ((X5WebView) d.findViewById(R.id.goodsWebDesc)).getView();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("缓震实战篮球鞋"));

        tap(root(main), "限量联名篮球鞋（预售）");
        GoodsDetailActivity presale = follow(main, GoodsDetailActivity.class);
        waitFor("the presale detail", () -> shows(presale, "限量联名篮球鞋（预售）"));
        assertEquals(View.GONE, presale.findViewById(R.id.buyGroup).getVisibility());
        assertEquals(View.VISIBLE, presale.findViewById(R.id.timerText).getVisibility());
    }

    @Test
    public void wishAndUnwishNeedSignIn() {
        backend();
        MainActivity main = start();
        GoodsDetailActivity d = topicGoods(main);
        click(d, R.id.wish);
        follow(d, LoginActivity.class);
        login(d);
        click(d, R.id.wish);
        waitFor("the wish", () -> d.findViewById(R.id.wish).isSelected());
        assertTrue(BackendServer.state().wishes.get("10000001").contains("80010001"));
        click(d, R.id.wish);
        waitFor("the un-wish", () -> !d.findViewById(R.id.wish).isSelected());
        assertFalse(BackendServer.state().wishes.get("10000001").contains("80010001"));
    }

    @Test
    public void chooseSkuAndAddToCart() {
        backend();
        MainActivity main = start();
        login(main);
        GoodsDetailActivity d = topicGoods(main);
        click(d, R.id.addGood);
        waitFor("the SKU sheet", () -> sheet(d) != null && find(sheet(d), "43") != null);
        tap(sheet(d), "43");
        press(sheet(d).findViewById(R.id.plus));
        press(sheet(d).findViewById(R.id.btnConfirm));
        waitFor("the cart row", () -> BackendServer.cart(PHONE).size() == 1);
        Store.CartItem row = BackendServer.cart(PHONE).get(0);
        assertEquals("SKU-1-43", row.stockId);
        assertEquals(2, row.count);
        waitFor("the sheet to close", () -> sheet(d) == null);
    }

    static void press(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
