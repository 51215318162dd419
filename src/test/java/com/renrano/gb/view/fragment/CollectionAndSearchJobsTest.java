package com.renrano.gb.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.NewsScreens;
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
        NewsScreens.signIn();
        NewsScreens.tab(main, 2);
        TestHost.click(main, R.id.infoCard);
        MineActivity mine = TestHost.follow(main, MineActivity.class);
        TestHost.click(mine, R.id.btnCollection);
        MyCollectionActivity collection = TestHost.follow(mine, MyCollectionActivity.class);
        NewsScreens.tapText(collection, "资讯");
        RecyclerView list = NewsScreens.page(collection, 1).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the collected articles", () -> NewsScreens.find(list, "秋季街头穿搭指南") != null);
        assertTrue(NewsScreens.find(list, "新款复刻配色下周发售") != null);

        View row = NewsScreens.row(list, "秋季街头穿搭指南");
        NewsScreens.tap(row.findViewById(R.id.btnFavour));
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040003", Set.of()).contains("10000001"));
        NewsScreens.tap(row.findViewById(R.id.btnMore));
        InfoCollectionFragment fragment = (InfoCollectionFragment) NewsScreens.page(collection, 1);
        SelectOperateFragment operate = (SelectOperateFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        NewsScreens.tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the removal", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(NewsScreens.find(list, "秋季街头穿搭指南") == null);
        assertTrue(s.collects.stream().noneMatch(c -> c.productId.equals("80040003")));

        NewsScreens.tap(NewsScreens.row(list, "新款复刻配色下周发售"));
        TestHost.follow(collection, NewsDetailActivity.class);
    }

    /** Job 46: a search from the shop, its news, channel and user pages; a channel subscribed from there. */
    @Test
    public void searchNewsChannelsAndUsers() {
        TestHost.backend();
        BackendServer.state().newUser("篮球少年", "APP");
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        TestHost.click(main, R.id.search);
        SearchActivity search = TestHost.follow(main, SearchActivity.class);
        NewsScreens.enter(search.findViewById(R.id.etSearch), "篮球");
        SearchDetailActivity results = TestHost.follow(search, SearchDetailActivity.class);

        NewsScreens.tapText(results, "资讯");
        RecyclerView news = NewsScreens.page(results, 1).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the news found", () -> NewsScreens.find(news, "开箱：新一代篮球鞋") != null);
        assertTrue(NewsScreens.find(news, "如何保养白色球鞋") == null);

        NewsScreens.tapText(results, "频道");
        RecyclerView channels = NewsScreens.page(results, 2).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the channel found", () -> NewsScreens.find(channels, "篮球装备") != null);
        NewsScreens.tap(NewsScreens.row(channels, "篮球装备").findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C003"));

        NewsScreens.tapText(results, "用户");
        RecyclerView users = NewsScreens.page(results, 3).getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the user found", () -> NewsScreens.find(users, "篮球少年") != null);
    }
}
