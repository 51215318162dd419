package com.renrano.gb.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.ChannelJobsTest;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MineActivity;
import com.renrano.gb.view.activity.MyCollectionActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.activity.SearchActivity;
import com.renrano.gb.view.activity.SearchDetailActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CollectionAndSearchJobsTest {

    /** Job 45: collected articles, the second page of Mine's collection: list, like, remove, open. */
    @Test
    public void collectedArticlesLikeRemoveAndOpen() {
        TestHost.backend();
        Store s = BackendServer.state();
        for (String id : new String[]{"80040001", "80040003"}) {
            Store.Collect c = new Store.Collect();
            c.id = s.nextId();
            c.custNo = "10000001";
            c.productId = id;
            c.time = s.now();
            s.collects.add(c);
        }
        MainActivity main = TestHost.start();
        TestHost.signIn();
        ChannelJobsTest.discovery(main);
        TestHost.click(main, R.id.infoCard);
        MineActivity mine = TestHost.follow(main, MineActivity.class);
        TestHost.click(mine, R.id.btnCollection);
        MyCollectionActivity collection = TestHost.follow(mine, MyCollectionActivity.class);
        ChannelJobsTest.tapText(collection, "资讯");
        RecyclerView list = page(collection, 1).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the collected articles", () -> NewsFeedJobsTest.find(list, "秋季街头穿搭指南") != null);
        assertTrue(NewsFeedJobsTest.find(list, "新款复刻配色下周发售") != null);

        View row = NewsFeedJobsTest.row(list, "秋季街头穿搭指南");
        NewsFeedJobsTest.tap(row.findViewById(R.id.btnFavour));
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040003", Set.of()).contains("10000001"));
        NewsFeedJobsTest.tap(row.findViewById(R.id.btnMore));
        InfoCollectionFragment fragment = (InfoCollectionFragment) page(collection, 1);
        SelectOperateFragment operate = (SelectOperateFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        NewsFeedJobsTest.tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the removal", () -> NewsFeedJobsTest.find(list, "秋季街头穿搭指南") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.collects.stream().noneMatch(c -> c.productId.equals("80040003")));

        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, "新款复刻配色下周发售"));
        TestHost.follow(collection, NewsDetailActivity.class);
    }

    static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** Job 46: a search from the shop, its news, channel and user pages; a channel subscribed from there. */
    @Test
    public void searchNewsChannelsAndUsers() {
        TestHost.backend();
        BackendServer.state().newUser("篮球少年", "APP");
        MainActivity main = TestHost.start();
        TestHost.signIn();
        TestHost.click(main, R.id.search);
        SearchActivity search = TestHost.follow(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("篮球");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchDetailActivity results = TestHost.follow(search, SearchDetailActivity.class);

        ChannelJobsTest.tapText(results, "资讯");
        RecyclerView news = page(results, 1).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the news found", () -> NewsFeedJobsTest.find(news, "开箱：新一代篮球鞋") != null);
        assertTrue(NewsFeedJobsTest.find(news, "如何保养白色球鞋") == null);

        ChannelJobsTest.tapText(results, "频道");
        RecyclerView channels = page(results, 2).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the channel found", () -> NewsFeedJobsTest.find(channels, "篮球装备") != null);
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(channels, "篮球装备").findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C003"));

        ChannelJobsTest.tapText(results, "用户");
        RecyclerView users = page(results, 3).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the user found", () -> NewsFeedJobsTest.find(users, "篮球少年") != null);
    }
}
