package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.NewsScreens;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.SelectOperateFragment;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    /** Job 40: a feed article's channel page: its header and articles, subscribe, like and collect. */
    @Test
    public void channelPageSubscribesLikesAndCollects() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        InfoFragment info = NewsScreens.openNews(main);
        RecyclerView feed = info.getView().findViewById(R.id.swipeTarget);
        View source = NewsScreens.row(feed, "如何保养白色球鞋").findViewById(R.id.type);
        // Someone else subscribes meanwhile: the page's header starts from the feed's figures, then the server's.
        BackendServer.state().subscriptions.computeIfAbsent("10000004", k -> new java.util.LinkedHashSet<>()).add("C002");
        NewsScreens.tap(source);
        ChannelDetailActivity channel = TestHost.follow(main, ChannelDetailActivity.class);
        RecyclerView list = channel.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the channel's articles", () -> NewsScreens.find(list, "秋季街头穿搭指南") != null);
        View header = NewsScreens.row(list, 0);
        TextView subscribers = header.findViewById(R.id.subscribeNum);
        TestHost.waitFor("the channel from the server", () -> subscribers.getText().toString().equals("3 人订阅"));
        assertTrue(TestHost.texts(header).containsAll(List.of("潮流穿搭", "街头潮流与穿搭灵感", "2 篇资讯", "订阅")));

        TextView subscribe = header.findViewById(R.id.cancelSubscribe);
        NewsScreens.tap(subscribe);
        TestHost.waitFor("the subscription", () -> BackendServer.state().subscriptions.get("10000001").contains("C002"));
        TestHost.waitFor("subscribed on screen", () -> subscribe.getText().toString().equals("已订阅"));

        Store s = BackendServer.state();
        View article = NewsScreens.row(list, "秋季街头穿搭指南");
        NewsScreens.tap(article.findViewById(R.id.btnFavour));
        assertEquals("1", ((TextView) article.findViewById(R.id.favourNum)).getText().toString());
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040003", Set.of()).contains("10000001"));
        collectAndOpen(channel, list, article, "秋季街头穿搭指南", "80040003");
    }

    /** Job 41: the info wall from Discovery: the news stream, like, collect, an article, on to my channels. */
    @Test
    public void infoWallLikesCollectsAndOpensMyChannels() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        InfoWallActivity wall = wall(main);
        RecyclerView list = wall.findViewById(R.id.swipeTarget);
        assertTrue(TestHost.texts(NewsScreens.row(list, 0)).contains("新款复刻配色下周发售"));
        Store s = BackendServer.state();
        View article = NewsScreens.row(list, "实战球鞋缓震对比");
        NewsScreens.tap(article.findViewById(R.id.btnFavour));
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040002", Set.of()).contains("10000001"));
        collectAndOpen(wall, list, article, "实战球鞋缓震对比", "80040002");
        NewsScreens.tapText(wall, "我的订阅");
        TestHost.follow(wall, MyChannelActivity.class);
    }

    /** Job 42: my subscribed channels: unsubscribe one, subscribe it again, open it. */
    @Test
    public void myChannelsUnsubscribeAndOpen() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        InfoWallActivity wall = wall(main);
        NewsScreens.tapText(wall, "我的订阅");
        MyChannelActivity mine = TestHost.follow(wall, MyChannelActivity.class);
        RecyclerView list = mine.findViewById(R.id.swipeTarget);
        TestHost.waitFor("my channel", () -> NewsScreens.find(list, "球鞋情报局") != null);
        assertTrue(NewsScreens.find(list, "潮流穿搭") == null);
        View row = NewsScreens.row(list, 0);
        assertTrue(TestHost.texts(row).containsAll(List.of("第一时间的球鞋发售资讯", "2 人订阅", "2 篇资讯", "已订阅")));
        NewsScreens.tap(row.findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("unsubscribed", () -> TestHost.texts(NewsScreens.row(list, 0)).contains("订阅"));
        assertTrue(BackendServer.state().subscriptions.get("10000001").isEmpty());
        NewsScreens.tap(NewsScreens.row(list, 0).findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed again", () -> TestHost.texts(NewsScreens.row(list, 0)).contains("已订阅"));
        assertEquals(Set.of("C001"), BackendServer.state().subscriptions.get("10000001"));
        NewsScreens.tap(NewsScreens.row(list, 0));
        ChannelDetailActivity channel = TestHost.follow(mine, ChannelDetailActivity.class);
        RecyclerView articles = channel.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the channel page", () -> NewsScreens.find(articles, "新款复刻配色下周发售") != null);
    }

    /**
     * Job 42, someone's channels ("TA的订阅"), launched with the Intent SocialInfoFragment's channel
     * entry builds (no screen hosts that fragment yet); subscribing there needs a sign-in.
     */
    @Test
    public void someonesChannels() {
        TestHost.backend();
        TestHost.start();
        MyChannelActivity theirs = TestHost.launch(MyChannelActivity.class,
                new Intent().putExtra("isSelf", false).putExtra("custNo", "10000002"));
        RecyclerView list = theirs.findViewById(R.id.swipeTarget);
        TestHost.waitFor("their channels", () -> NewsScreens.find(list, "潮流穿搭") != null);
        assertTrue(TestHost.shows(theirs, "TA的订阅") && !TestHost.shows(theirs, "申请频道"));
        assertTrue(NewsScreens.find(list, "球鞋情报局") != null);
        NewsScreens.tap(NewsScreens.row(list, "潮流穿搭").findViewById(R.id.cancelSubscribe));
        TestHost.follow(theirs, LoginActivity.class);
        NewsScreens.signIn();
        NewsScreens.tap(NewsScreens.row(list, "潮流穿搭").findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C002"));
    }

    /** Job 43: ask for a new channel from my channels: the text and a source are needed, then it is sent. */
    @Test
    public void requestNewChannel() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        InfoWallActivity wall = wall(main);
        NewsScreens.tapText(wall, "我的订阅");
        MyChannelActivity mine = TestHost.follow(wall, MyChannelActivity.class);
        NewsScreens.tapText(mine, "申请频道");
        CreateChannelActivity create = TestHost.follow(mine, CreateChannelActivity.class);
        TestHost.click(create, R.id.confirm);
        assertEquals("请输入您的需求", ShadowToast.getTextOfLatestToast());
        TestHost.type(create, R.id.etDemand, "想看球鞋评测博主");
        TestHost.click(create, R.id.confirm);
        assertEquals("还未选择来源哦", ShadowToast.getTextOfLatestToast());
        TestHost.click(create, R.id.webo);
        TestHost.click(create, R.id.weixin);
        assertTrue(create.findViewById(R.id.weixin).isSelected() && !create.findViewById(R.id.webo).isSelected());
        TestHost.click(create, R.id.confirm);
        TestHost.waitFor("the request sent", () -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Opinion o = BackendServer.state().opinions.get(BackendServer.state().opinions.size() - 1);
        assertEquals(List.of("10000001", "weixin", "想看球鞋评测博主", "CHANNEL"), List.of(o.custNo, o.sourceFrom, o.content, o.kind));
        assertEquals("", ((TextView) create.findViewById(R.id.etDemand)).getText().toString());
    }

    /** Job 44: the channel ranking from Discovery, hottest and newest, subscribing from both. */
    @Test
    public void channelRankingHottestAndNewest() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        NewsScreens.tab(main, 2);
        TestHost.click(main, R.id.rankList);
        RankListActivity rank = TestHost.follow(main, RankListActivity.class);
        RecyclerView hottest = list(rank, 0);
        TestHost.waitFor("the hottest", () -> hottest.getAdapter().getItemCount() == 3);
        assertTrue(TestHost.texts(NewsScreens.row(hottest, 2)).containsAll(List.of("篮球装备", "0 人订阅", "订阅")));
        NewsScreens.tap(NewsScreens.row(hottest, 2).findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C003"));

        NewsScreens.tapText(rank, "最新");
        RecyclerView newest = list(rank, 1);
        TestHost.waitFor("the newest, reloaded", () -> newest.getAdapter().getItemCount() == 3
                && TestHost.texts(NewsScreens.row(newest, 0)).containsAll(List.of("篮球装备", "1 人订阅", "已订阅")));
        assertTrue(TestHost.texts(NewsScreens.row(newest, 1)).contains("潮流穿搭"));
        NewsScreens.tap(NewsScreens.row(newest, 1).findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C002"));
        NewsScreens.tap(NewsScreens.row(newest, 1));
        TestHost.follow(rank, ChannelDetailActivity.class);
    }

    static RecyclerView list(RankListActivity rank, int tab) {
        return NewsScreens.page(rank, tab).getView().findViewById(R.id.swipeTarget);
    }

    /** Discovery's info wall entry, for a signed-in user. */
    static InfoWallActivity wall(MainActivity main) {
        NewsScreens.tab(main, 2);
        TestHost.click(main, R.id.wall);
        InfoWallActivity wall = TestHost.follow(main, InfoWallActivity.class);
        RecyclerView list = wall.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the wall", () -> list.getAdapter().getItemCount() >= 5);
        return wall;
    }

    /** Collects the article through its row's "more" menu, then opens it from the list. */
    private static void collectAndOpen(FragmentActivity screen, RecyclerView list, View article, String title, String productId) {
        NewsScreens.tap(article.findViewById(R.id.btnMore));
        SelectOperateFragment operate = (SelectOperateFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        NewsScreens.tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the collection", () -> BackendServer.state().collects.stream().anyMatch(c -> c.productId.equals(productId)));

        NewsScreens.tap(NewsScreens.row(list, title));
        TestHost.follow(screen, NewsDetailActivity.class);
    }
}
