package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.NewsFeedJobsTest;
import com.renrano.gb.view.fragment.SelectOperateFragment;
import com.renrano.gb.view.widget.BottomTabs;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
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
        TestHost.signIn();
        InfoFragment info = NewsFeedJobsTest.openNews(main);
        RecyclerView feed = info.getView().findViewById(R.id.swipeTarget);
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(feed, "如何保养白色球鞋").findViewById(R.id.type));
        ChannelDetailActivity channel = TestHost.follow(main, ChannelDetailActivity.class);
        RecyclerView list = channel.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the channel's articles", () -> NewsFeedJobsTest.find(list, "秋季街头穿搭指南") != null);
        View header = NewsFeedJobsTest.row(list, 0);
        assertTrue(TestHost.texts(header).containsAll(List.of("潮流穿搭", "街头潮流与穿搭灵感", "2 人订阅", "2 篇资讯", "订阅")));

        NewsFeedJobsTest.tap(header.findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> TestHost.shows(channel, "已订阅"));
        assertTrue(BackendServer.state().subscriptions.get("10000001").contains("C002"));

        Store s = BackendServer.state();
        View article = NewsFeedJobsTest.row(list, "秋季街头穿搭指南");
        NewsFeedJobsTest.tap(article.findViewById(R.id.btnFavour));
        assertEquals("1", ((TextView) article.findViewById(R.id.favourNum)).getText().toString());
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040003", Set.of()).contains("10000001"));
        NewsFeedJobsTest.tap(article.findViewById(R.id.btnMore));
        SelectOperateFragment operate = (SelectOperateFragment) channel.getSupportFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        NewsFeedJobsTest.tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040003")));

        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, "秋季街头穿搭指南"));
        TestHost.follow(channel, NewsDetailActivity.class);
    }

    /** Job 41: the info wall from Discovery: the news stream, like, collect, an article, on to my channels. */
    @Test
    public void infoWallLikesCollectsAndOpensMyChannels() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        TestHost.signIn();
        InfoWallActivity wall = wall(main);
        RecyclerView list = wall.findViewById(R.id.swipeTarget);
        assertTrue(TestHost.texts(NewsFeedJobsTest.row(list, 0)).contains("新款复刻配色下周发售"));
        Store s = BackendServer.state();
        View article = NewsFeedJobsTest.row(list, "实战球鞋缓震对比");
        NewsFeedJobsTest.tap(article.findViewById(R.id.btnFavour));
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040002", Set.of()).contains("10000001"));
        NewsFeedJobsTest.tap(article.findViewById(R.id.btnMore));
        SelectOperateFragment operate = (SelectOperateFragment) wall.getSupportFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        NewsFeedJobsTest.tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040002")));

        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, "实战球鞋缓震对比"));
        TestHost.follow(wall, NewsDetailActivity.class);
        tapText(wall, "我的订阅");
        TestHost.follow(wall, MyChannelActivity.class);
    }

    /** Job 42: my subscribed channels: unsubscribe one, subscribe it again, open it. */
    @Test
    public void myChannelsUnsubscribeAndOpen() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        TestHost.signIn();
        InfoWallActivity wall = wall(main);
        tapText(wall, "我的订阅");
        MyChannelActivity mine = TestHost.follow(wall, MyChannelActivity.class);
        RecyclerView list = mine.findViewById(R.id.swipeTarget);
        TestHost.waitFor("my channel", () -> NewsFeedJobsTest.find(list, "球鞋情报局") != null);
        assertTrue(NewsFeedJobsTest.find(list, "潮流穿搭") == null);
        View row = NewsFeedJobsTest.row(list, 0);
        assertTrue(TestHost.texts(row).containsAll(List.of("第一时间的球鞋发售资讯", "2 人订阅", "2 篇资讯", "已订阅")));
        NewsFeedJobsTest.tap(row.findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("unsubscribed", () -> TestHost.texts(NewsFeedJobsTest.row(list, 0)).contains("订阅"));
        assertTrue(BackendServer.state().subscriptions.get("10000001").isEmpty());
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, 0).findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed again", () -> TestHost.texts(NewsFeedJobsTest.row(list, 0)).contains("已订阅"));
        assertEquals(Set.of("C001"), BackendServer.state().subscriptions.get("10000001"));
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, 0));
        ChannelDetailActivity channel = TestHost.follow(mine, ChannelDetailActivity.class);
        RecyclerView articles = channel.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the channel page", () -> NewsFeedJobsTest.find(articles, "新款复刻配色下周发售") != null);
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
        TestHost.waitFor("their channels", () -> NewsFeedJobsTest.find(list, "潮流穿搭") != null);
        assertTrue(TestHost.shows(theirs, "TA的订阅") && !TestHost.shows(theirs, "申请频道"));
        assertTrue(NewsFeedJobsTest.find(list, "球鞋情报局") != null);
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, "潮流穿搭").findViewById(R.id.cancelSubscribe));
        TestHost.follow(theirs, LoginActivity.class);
        TestHost.signIn();
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(list, "潮流穿搭").findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C002"));
    }

    /** Job 43: ask for a new channel from my channels: the text and a source are needed, then it is sent. */
    @Test
    public void requestNewChannel() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        TestHost.signIn();
        InfoWallActivity wall = wall(main);
        tapText(wall, "我的订阅");
        MyChannelActivity mine = TestHost.follow(wall, MyChannelActivity.class);
        tapText(mine, "申请频道");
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
        TestHost.signIn();
        discovery(main);
        TestHost.click(main, R.id.rankList);
        RankListActivity rank = TestHost.follow(main, RankListActivity.class);
        RecyclerView hottest = list(rank, 0);
        TestHost.waitFor("the hottest", () -> hottest.getAdapter().getItemCount() == 3);
        assertTrue(TestHost.texts(NewsFeedJobsTest.row(hottest, 2)).containsAll(List.of("篮球装备", "0 人订阅", "订阅")));
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(hottest, 2).findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> TestHost.texts(NewsFeedJobsTest.row(hottest, 2)).contains("已订阅"));
        assertTrue(BackendServer.state().subscriptions.get("10000001").contains("C003"));

        tapText(rank, "最新");
        RecyclerView newest = list(rank, 1);
        TestHost.waitFor("the newest", () -> newest.getAdapter().getItemCount() == 3);
        assertTrue(TestHost.texts(NewsFeedJobsTest.row(newest, 0)).containsAll(List.of("篮球装备", "1 人订阅", "已订阅")));
        assertTrue(TestHost.texts(NewsFeedJobsTest.row(newest, 1)).contains("潮流穿搭"));
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(newest, 1).findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("subscribed", () -> BackendServer.state().subscriptions.get("10000001").contains("C002"));
        NewsFeedJobsTest.tap(NewsFeedJobsTest.row(newest, 1));
        TestHost.follow(rank, ChannelDetailActivity.class);
    }

    static RecyclerView list(RankListActivity rank, int tab) {
        return ((androidx.fragment.app.Fragment) ((androidx.viewpager.widget.ViewPager) rank.findViewById(R.id.viewPager))
                .getAdapter().instantiateItem(rank.findViewById(R.id.viewPager), tab)).getView().findViewById(R.id.swipeTarget);
    }

    static void discovery(MainActivity main) {
        ((BottomTabs) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Discovery's info wall entry, for a signed-in user. */
    static InfoWallActivity wall(MainActivity main) {
        discovery(main);
        TestHost.click(main, R.id.wall);
        InfoWallActivity wall = TestHost.follow(main, InfoWallActivity.class);
        RecyclerView list = wall.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the wall", () -> list.getAdapter().getItemCount() >= 5);
        return wall;
    }

    /** Taps the shown view with this text (title bar words, tabs). */
    static void tapText(android.app.Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue("nothing shows " + text, view != null);
        NewsFeedJobsTest.tap(view);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
