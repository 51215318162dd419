/*
 * Robolectric UI tests walk the shop side of the app against the in-process backend: home-page
 * taps, search by word, keyboard action and hot tag, goods-list sorting, goods detail, wishes and
 * SKU choice into the cart. Two helpers read the live view tree: tapShownPage taps the banner page
 * currently scrolled into view, and first reads the goods name in a list's first row. Results are
 * checked on screen, in started intents, and in the Store through BackendServer or holds.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.view.fragment.GoodsTagFragment;
import com.renrano.gb.view.widget.web.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The shop home's taps, search, goods lists with sort, detail, wishes, SKU choice. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Test
    public void shopHomeTagTopicAndArticleTaps() {
        backend();
        MainActivity main = start();
        tapText(main, "新款复刻配色下周发售");
        // The news item passes its id under the productId extra.
        assertEquals("80040001", started(main, NewsDetailActivity.class).getStringExtra("productId"));
        tapText(main, "篮球");
        GoodsSearchDetailActivity byTag = follow(main, GoodsSearchDetailActivity.class);
        // A tag opens the goods list filtered to that tag, so the basketball goods appear and the
        // running shoe does not.
        waitFor("the basketball goods", () -> shows(byTag, "飞翔篮球鞋") && shows(byTag, "限量联名篮球鞋（预售）"));
        assertFalse(shows(byTag, "轻盈跑步鞋"));

        tapText(main, "轻松跑起来");
        GoodsSearchDetailActivity topic = follow(main, GoodsSearchDetailActivity.class);
        waitFor("the topic's goods", () -> shows(topic, "轻盈跑步鞋"));
        assertFalse(shows(topic, "飞翔篮球鞋"));

        tapText(main, "发现");
        // The shop entry is reached from the 发现 tab.
        click(main, R.id.shop);
        ShopActivity shop = follow(main, ShopActivity.class);
        waitFor("the banner", () -> shop.findViewById(R.id.infoPic) != null && find(shop, "篮球") != null);
        ViewPager banner = shop.findViewById(R.id.infoPic);
        tapShownPage(banner);
        // The first banner page links to a URL and must open the in-app browser.
        started(shop, BrowserActivity.class);
        // The second page's ad has canLink 1 and no URL: tapping it opens nothing.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        tapShownPage(banner);
        // peek leaves the queue as it is; null means the second tap started nothing.
        assertNull(shadowOf(shop).peekNextStartedActivity());
    }

    private static void tapShownPage(ViewPager banner) {
        // Idling the main looper lets pending layout and page changes run, so child positions are
        // current before they are compared.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < banner.getChildCount(); i++) {
            // ViewPager lays its pages side by side and scrolls itself, so the child whose left
            // edge equals scrollX is the page on screen. For example, with 1080-wide pages and
            // item 1 current, scrollX is 1080 and only the child at left 1080 is tapped. If no
            // child matches, nothing is tapped.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                tap(banner.getChildAt(i));
            }
        }
    }

    @Test
    public void searchByKeywordAndHotTag() {
        backend();
        MainActivity main = start();
        click(main, R.id.search);
        SearchActivity search = follow(main, SearchActivity.class);
        waitFor("the hot tags", () -> find(search, "球鞋护理") != null);
        // A typed keyword opens results for that word only.
        enter(search, R.id.etSearch, "跑步");
        SearchDetailActivity words = follow(search, SearchDetailActivity.class);
        waitFor("the keyword's goods", () -> shows(words, "轻盈跑步鞋"));
        assertFalse(shows(words, "经典Logo T恤"));

        click(main, R.id.search);
        SearchActivity again = follow(main, SearchActivity.class);
        // The earlier keyword must appear in the new search screen's history.
        waitFor("the search history", () -> find(again, "跑步") != null);
        // The soft keyboard's search key: an editor action that carries no key event.
        type(again, R.id.etSearch, "T恤");
        ((EditText) again.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchDetailActivity byKeyboard = follow(again, SearchDetailActivity.class);
        waitFor("the keyboard search's goods", () -> shows(byKeyboard, "经典Logo T恤"));
        // A hot tag on the search screen opens its own results.
        tapText(again, "球鞋护理");
        SearchDetailActivity byTag = follow(again, SearchDetailActivity.class);
        waitFor("the tag's goods", () -> shows(byTag, "球鞋清洁套装"));
    }

    @Test
    public void goodsListSortsFourWays() {
        backend();
        MainActivity main = start();
        tapText(main, "实战之选");
        GoodsSearchDetailActivity list = follow(main, GoodsSearchDetailActivity.class);
        waitFor("the topic's goods", () -> shows(list, "飞翔篮球鞋"));
        click(list, R.id.highest);
        // The same two goods trade places across the sorts: the presale shoe comes first by price
        // high and by newest, the other by price low and by sales.
        waitFor("dearest first", () -> first(list).equals("限量联名篮球鞋（预售）"));
        click(list, R.id.lowest);
        waitFor("cheapest first", () -> first(list).equals("飞翔篮球鞋"));
        click(list, R.id.latest);
        waitFor("newest first", () -> first(list).equals("限量联名篮球鞋（预售）"));
        click(list, R.id.comprehensive);
        waitFor("best sellers first", () -> first(list).equals("飞翔篮球鞋"));
    }

    private static String first(Activity list) {
        RecyclerView r = list.findViewById(R.id.swipeTarget);
        // Position 0 comes from the layout manager, so it is null until that row is laid out. The
        // empty string then makes the equals check fail instead of throwing.
        View row = r.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : ((TextView) row.findViewById(R.id.goodsName)).getText().toString();
    }

    @Test
    public void goodsDetailShowsPricesSalesAndDescription() {
        backend();
        MainActivity main = start();
        tapText(main, "飞翔篮球鞋");
        GoodsDetailActivity d = follow(main, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "飞翔篮球鞋") && shows(d, "899.00"));
        assertTrue(shows(d, "销量 120"));
        assertTrue(shows(d, "48小时内发货"));
        // A normal item shows the buy buttons.
        assertEquals(View.VISIBLE, d.findViewById(R.id.buyGroup).getVisibility());
        WebView web = (WebView) ((X5WebView) d.findViewById(R.id.goodsWebDesc)).getView();
        // The description is loaded into the X5 wrapper's underlying WebView with
        // loadDataWithBaseURL, which the Robolectric shadow records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("缓震实战篮球鞋"));

        tapText(main, "限量联名篮球鞋（预售）");
        GoodsDetailActivity presale = follow(main, GoodsDetailActivity.class);
        waitFor("the presale detail", () -> shows(presale, "限量联名篮球鞋（预售）"));
        // The presale item hides the buy group and shows a countdown instead.
        assertEquals(View.GONE, presale.findViewById(R.id.buyGroup).getVisibility());
        assertEquals(View.VISIBLE, presale.findViewById(R.id.timerText).getVisibility());
    }

    @Test
    public void wishAndUnwishNeedSignIn() {
        backend();
        MainActivity main = start();
        tapText(main, "飞翔篮球鞋");
        GoodsDetailActivity d = follow(main, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "899.00"));
        click(d, R.id.wish);
        // Wishing while signed out must send the user to login.
        follow(d, LoginActivity.class);
        signIn();
        click(d, R.id.wish);
        waitFor("the wish", () -> d.findViewById(R.id.wish).isSelected());
        // After signing in, the same detail screen wishes directly, and the button's selected
        // state and Store membership must change together.
        assertTrue(holds(s -> s.wishes.get(ME).contains("80010001")));
        click(d, R.id.wish);
        waitFor("the un-wish", () -> !d.findViewById(R.id.wish).isSelected());
        assertFalse(holds(s -> s.wishes.get(ME).contains("80010001")));
    }

    @Test
    public void chooseSkuAndAddToCart() {
        backend();
        MainActivity main = start();
        signIn();
        tapText(main, "飞翔篮球鞋");
        GoodsDetailActivity d = follow(main, GoodsDetailActivity.class);
        waitFor("the detail", () -> shows(d, "899.00"));
        click(d, R.id.addGood);
        View sheet = view(d, GoodsTagFragment.class);
        // Size 43 and one press of plus must give a count of 2 for stock SKU-1-43.
        tapText(sheet, "43");
        tap(sheet.findViewById(R.id.plus));
        tap(sheet.findViewById(R.id.btnConfirm));
        waitFor("the cart row", () -> BackendServer.cart(PHONE).size() == 1);
        Store.CartItem row = BackendServer.cart(PHONE).get(0);
        assertEquals("SKU-1-43", row.stockId);
        assertEquals(2, row.count);
        // The sheet must remove itself once the add succeeds.
        waitFor("the sheet to close", () -> fragment(d, GoodsTagFragment.class) == null);
    }
}
