package com.renrano.gb.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.widget.BottomTabs;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedJobsTest {

    /** Job 38: the news tab's feed, pulled both ways, with like, collect and subscribe. */
    @Test
    public void feedRefreshesLikesCollectsAndSubscribes() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        TestHost.signIn();
        InfoFragment info = openNews(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        View layout = info.getView().findViewById(R.id.swipeToLoadLayout);

        pull(layout, 600);
        TestHost.waitFor("the empty refresh hint", () -> TestHost.texts(layout).contains("先别急，小编爆肝中~~"));
        Store s = BackendServer.state();
        Store.Article fresh = new Store.Article();
        fresh.productId = "80040099";
        fresh.id = 99;
        fresh.chanNo = "C003";
        fresh.title = "刚刚发布的新闻";
        fresh.gmtCreate = s.now();
        s.articles.put(fresh.productId, fresh);
        pull(layout, 600);
        TestHost.waitFor("the new article on top", () -> list.getAdapter().getItemCount() == 8);
        assertTrue(TestHost.texts(row(list, 1)).contains("刚刚发布的新闻"));
        pull(layout, -600);
        TestHost.settle(500);
        assertEquals(8, list.getAdapter().getItemCount());

        View article = row(list, "如何保养白色球鞋");
        tap(article.findViewById(R.id.btnFavour));
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040005", Set.of()).contains("10000001"));
        assertEquals("1", ((TextView) article.findViewById(R.id.favourNum)).getText().toString());

        tap(article.findViewById(R.id.btnMore));
        TestHost.settle(100);
        SelectOperateFragment operate = (SelectOperateFragment) info.getChildFragmentManager().getFragments().get(0);
        assertEquals("收藏", ((TextView) operate.getView().findViewById(R.id.collect)).getText().toString());
        tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040005")));

        View channel = row(list, 7);
        assertTrue(TestHost.texts(channel).contains("潮流穿搭"));
        tap(channel.findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("the subscription", () -> s.subscriptions.get("10000001").contains("C002"));
        TestHost.waitFor("the channel row gone", () -> list.getAdapter().getItemCount() == 7);
    }

    /** Sharing a feed article: WeChat is not installed here; QQ and Weibo get the message the app builds. */
    @Test
    public void feedSharesToWeChatQqAndWeibo() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        InfoFragment info = openNews(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        ArtShareFragment sheet = shareSheet(info, row(list, "如何保养白色球鞋"));

        tap(sheet.getView().findViewById(R.id.wxShare));
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        tap(sheet.getView().findViewById(R.id.qqShare));
        TestHost.waitFor("the QQ share to close the sheet", () -> !sheet.isAdded());
        Bundle qq = Tencent.getLastSharedParams();
        assertEquals("如何保养白色球鞋", qq.getString("title"));
        assertEquals(main.getString(R.string.news_share_prefix, "80040005"), qq.getString("targetUrl"));

        ArtShareFragment again = shareSheet(info, row(list, "如何保养白色球鞋"));
        tap(again.getView().findViewById(R.id.wbShare));
        TestHost.waitFor("the Weibo answer", () -> shadowOf(main).peekNextStartedActivity() != null);
        new Instrumentation().callActivityOnNewIntent(main, shadowOf(main).getNextStartedActivity());
        TestHost.waitFor("the Weibo share to close the sheet", () -> !again.isAdded());
        WeiboMultiMessage wb = WbShareHandler.getLastSharedMessage();
        assertEquals("如何保养白色球鞋", wb.textObject.title);
        assertEquals(qq.getString("targetUrl"), wb.mediaObject.actionUrl);
    }

    /** Taps the view and lets the main looper run, as between two taps of a user. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    public static ArtShareFragment shareSheet(InfoFragment info, View row) {
        tap(row.findViewById(R.id.btnMore));
        TestHost.settle(100);
        SelectOperateFragment operate = (SelectOperateFragment) info.getChildFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        tap(operate.getView().findViewById(R.id.shareNews));
        TestHost.settle(100);
        return (ArtShareFragment) info.getChildFragmentManager().findFragmentByTag(ArtShareFragment.class.getSimpleName());
    }

    public static InfoFragment openNews(MainActivity main) {
        ((BottomTabs) main.findViewById(R.id.bottomTabs)).getChildAt(1).performClick();
        InfoFragment info = (InfoFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the feed", () -> list.getAdapter().getItemCount() > 5);
        return info;
    }

    /** Drags a finger down (dy > 0) or up over the view and lifts it. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first row of the list that shows the text, scrolled into view; null if none. */
    public static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && TestHost.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    public static View row(RecyclerView list, String text) {
        View row = find(list, text);
        assertTrue("no row shows " + text, row != null);
        return row;
    }
}
