package com.renrano.gb.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.widget.BottomTabs;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        article.findViewById(R.id.btnFavour).performClick();
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040005", Set.of()).contains("10000001"));
        assertEquals("1", ((TextView) article.findViewById(R.id.favourNum)).getText().toString());

        article.findViewById(R.id.btnMore).performClick();
        TestHost.settle(100);
        SelectOperateFragment operate = (SelectOperateFragment) info.getChildFragmentManager().getFragments().get(0);
        assertEquals("收藏", ((TextView) operate.getView().findViewById(R.id.collect)).getText().toString());
        operate.getView().findViewById(R.id.collect).performClick();
        TestHost.waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040005")));

        View channel = row(list, 7);
        assertTrue(TestHost.texts(channel).contains("潮流穿搭"));
        channel.findViewById(R.id.cancelSubscribe).performClick();
        TestHost.waitFor("the subscription", () -> s.subscriptions.get("10000001").contains("C002"));
        TestHost.waitFor("the channel row gone", () -> list.getAdapter().getItemCount() == 7);
    }

    static InfoFragment openNews(MainActivity main) {
        ((BottomTabs) main.findViewById(R.id.bottomTabs)).getChildAt(1).performClick();
        InfoFragment info = (InfoFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the feed", () -> list.getAdapter().getItemCount() > 5);
        return info;
    }

    /** Drags a finger down (dy > 0) or up over the view and lifts it. */
    static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestHost.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (TestHost.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
