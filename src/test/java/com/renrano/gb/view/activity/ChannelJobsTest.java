/*
 * Robolectric tests drive the channel screens through the app's own UI against BackendServer: a
 * channel page opened from a feed article, the info wall, my own and another user's subscribed
 * channels, a new channel request, and the channel ranking. Each test calls backend() first, then
 * start() or a helper that calls it, and signs in where a step needs an account. Taps start
 * activities, which follow picks up so the next step can work on them. Checks read both the screen
 * texts and BackendServer.state() collections: subscriptions, productLikes, collects and opinions.
 * Anything that changes after a server answer is checked through waitFor.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.SelectOperateFragment;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    /** A feed article's channel page: its header and articles, subscribe, like and collect. */
    @Test
    public void channelPageSubscribesLikesAndCollects() {
        backend();
        MainActivity main = start();
        signIn();
        InfoFragment info = news(main);
        RecyclerView feed = info.getView().findViewById(R.id.swipeTarget);
        // The tap target is the article's type label, not the row: on a feed row the label opens
        // the channel page, while tapping a row body opens the article itself.
        View source = row(feed, "如何保养白色球鞋").findViewById(R.id.type);
        // Someone else subscribes meanwhile: the page's header starts from the feed's figures, then the server's.
        BackendServer.state().subscriptions.computeIfAbsent("10000004", k -> new java.util.LinkedHashSet<>()).add("C002");
        tap(source);
        ChannelDetailActivity channel = follow(main, ChannelDetailActivity.class);
        RecyclerView list = channel.findViewById(R.id.swipeTarget);
        waitFor("the channel's articles", () -> find(list, "秋季街头穿搭指南") != null);
        // Row 0 of the channel list is the header, holding the channel's figures and its subscribe
        // button; articles follow below it.
        View header = row(list, 0);
        TextView subscribers = header.findViewById(R.id.subscribeNum);
        waitFor("the channel from the server", () -> subscribers.getText().toString().equals("3 人订阅"));
        // The header still shows 订阅 here because ME has not subscribed to C002 yet.
        assertTrue(texts(header).containsAll(List.of("潮流穿搭", "街头潮流与穿搭灵感", "2 篇资讯", "订阅")));

        // The subscribe control has the id cancelSubscribe and toggles its own text between 订阅 and
        // 已订阅, rather than being swapped for another view.
        TextView subscribe = header.findViewById(R.id.cancelSubscribe);
        tap(subscribe);
        // The store is awaited before the screen, so the text check below cannot pass on a local
        // change that the server never received.
        waitFor("the subscription", () -> BackendServer.state().subscriptions.get(ME).contains("C002"));
        waitFor("subscribed on screen", () -> subscribe.getText().toString().equals("已订阅"));

        // The Store is taken once and captured by the lambdas below, which read its live
        // collections on each poll.
        Store s = BackendServer.state();
        View article = row(list, "秋季街头穿搭指南");
        tap(article.findViewById(R.id.btnFavour));
        // The like count is asserted with no wait, so the row shows 1 as soon as it is tapped,
        // before the server answers. The store is then awaited on its own.
        assertEquals("1", ((TextView) article.findViewById(R.id.favourNum)).getText().toString());
        waitFor("the like", () -> s.productLikes.getOrDefault("80040003", Set.of()).contains(ME));
        // btnMore opens SelectOperateFragment over the channel screen, and its collect entry sends
        // the collection.
        tap(article.findViewById(R.id.btnMore));
        tap(view(channel, SelectOperateFragment.class).findViewById(R.id.collect));
        // Only the productId is matched, so any collect record for 80040003 satisfies the wait.
        waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040003")));

        // The row body, not the type label, opens the article's detail.
        tap(row(list, "秋季街头穿搭指南"));
        follow(channel, NewsDetailActivity.class);
    }

    /** The info wall from Discovery: the news stream, like, collect, an article. */
    @Test
    public void infoWallLikesCollectsAndOpensAnArticle() {
        backend();
        MainActivity main = start();
        signIn();
        InfoWallActivity wall = wall(main);
        RecyclerView list = wall.findViewById(R.id.swipeTarget);
        // The newest wall item comes first, before any action is taken.
        assertTrue(texts(row(list, 0)).contains("新款复刻配色下周发售"));
        Store s = BackendServer.state();
        View article = row(list, "实战球鞋缓震对比");
        tap(article.findViewById(R.id.btnFavour));
        // Only the store is checked for this like; the screen's count is not asserted here.
        waitFor("the like", () -> s.productLikes.getOrDefault("80040002", Set.of()).contains(ME));
        tap(article.findViewById(R.id.btnMore));
        tap(view(wall, SelectOperateFragment.class).findViewById(R.id.collect));
        waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040002")));

        tap(row(list, "实战球鞋缓震对比"));
        follow(wall, NewsDetailActivity.class);
    }

    /** My subscribed channels: unsubscribe one, subscribe it again, open it. */
    @Test
    public void myChannelsUnsubscribeAndOpen() {
        backend();
        MyChannelActivity mine = myChannels();
        RecyclerView list = mine.findViewById(R.id.swipeTarget);
        waitFor("my channel", () -> find(list, "球鞋情报局") != null);
        // Only subscribed channels are listed. ME starts with C001 alone, which the empty set
        // after a single unsubscribe below confirms.
        assertTrue(find(list, "潮流穿搭") == null);
        View row = row(list, 0);
        assertTrue(texts(row).containsAll(List.of("第一时间的球鞋发售资讯", "2 人订阅", "2 篇资讯", "已订阅")));
        // Unsubscribing keeps the row in the list: the same row 0 is tapped again afterwards to
        // subscribe.
        tap(row.findViewById(R.id.cancelSubscribe));
        // contains matches whole texts, so a row still reading 已订阅 does not satisfy the check for
        // 订阅.
        waitFor("unsubscribed", () -> texts(row(list, 0)).contains("订阅"));
        // The store is read right after the screen changed, so the row only flips after the server
        // has dropped the subscription.
        assertTrue(BackendServer.state().subscriptions.get(ME).isEmpty());
        tap(row(list, 0).findViewById(R.id.cancelSubscribe));
        waitFor("subscribed again", () -> texts(row(list, 0)).contains("已订阅"));
        // Subscribing again restores exactly the starting set, with no duplicate or extra channel.
        assertEquals(Set.of("C001"), BackendServer.state().subscriptions.get(ME));
        tap(row(list, 0));
        ChannelDetailActivity channel = follow(mine, ChannelDetailActivity.class);
        RecyclerView articles = channel.findViewById(R.id.swipeTarget);
        waitFor("the channel page", () -> find(articles, "新款复刻配色下周发售") != null);
    }

    /**
     * Someone's channels ("TA的订阅"), launched with the Intent SocialInfoFragment's channel
     * entry builds (no screen hosts that fragment yet); subscribing there needs a sign-in.
     */
    @Test
    public void someonesChannels() {
        backend();
        // No sign-in here: the first subscribe tap must route to LoginActivity.
        start();
        // isSelf false with custNo 10000002 selects another user's list. That list is titled TA的订阅
        // and has no 申请频道 entry.
        MyChannelActivity theirs = launch(MyChannelActivity.class,
                new Intent().putExtra("isSelf", false).putExtra("custNo", "10000002"));
        RecyclerView list = theirs.findViewById(R.id.swipeTarget);
        waitFor("their channels", () -> find(list, "潮流穿搭") != null);
        assertTrue(shows(theirs, "TA的订阅") && !shows(theirs, "申请频道"));
        assertTrue(find(list, "球鞋情报局") != null);
        tap(row(list, "潮流穿搭").findViewById(R.id.cancelSubscribe));
        follow(theirs, LoginActivity.class);
        // After signing in, the same row on the same screen instance is tapped again, and this
        // time it subscribes.
        signIn();
        tap(row(list, "潮流穿搭").findViewById(R.id.cancelSubscribe));
        waitFor("subscribed", () -> BackendServer.state().subscriptions.get(ME).contains("C002"));
    }

    /** Ask for a new channel from my channels: the text and a source are needed, then it is sent. */
    @Test
    public void requestNewChannel() {
        backend();
        MyChannelActivity mine = myChannels();
        tapText(mine, "申请频道");
        CreateChannelActivity create = follow(mine, CreateChannelActivity.class);
        // The demand text is validated before the source: with both missing, only 请输入您的需求 is
        // shown.
        click(create, R.id.confirm);
        assertEquals("请输入您的需求", toast());
        type(create, R.id.etDemand, "想看球鞋评测博主");
        click(create, R.id.confirm);
        assertEquals("还未选择来源哦", toast());
        click(create, R.id.webo);
        click(create, R.id.weixin);
        // The sources are exclusive, so picking weixin after webo leaves only weixin selected.
        assertTrue(create.findViewById(R.id.weixin).isSelected() && !create.findViewById(R.id.webo).isSelected());
        click(create, R.id.confirm);
        waitFor("the request sent", () -> "提交成功！".equals(toast()));
        // The request just sent is the last opinion in the store.
        Store.Opinion o = BackendServer.state().opinions.get(BackendServer.state().opinions.size() - 1);
        assertEquals(List.of(ME, "weixin", "想看球鞋评测博主", "CHANNEL"), List.of(o.custNo, o.sourceFrom, o.content, o.kind));
        // On success the demand field is cleared for a further request.
        assertEquals("", ((TextView) create.findViewById(R.id.etDemand)).getText().toString());
    }

    /** The channel ranking from Discovery, hottest and newest, subscribing from both. */
    @Test
    public void channelRankingHottestAndNewest() {
        backend();
        MainActivity main = start();
        signIn();
        // Tab index 2 is Discovery, whose entries lead to the ranking and the info wall.
        tab(main, 2);
        click(main, R.id.rankList);
        RankListActivity rank = follow(main, RankListActivity.class);
        RecyclerView hottest = list(rank, 0);
        waitFor("the hottest", () -> hottest.getAdapter().getItemCount() == 3);
        // Row 2 of the hottest list is 篮球装备 (C003), with no subscribers and not yet subscribed by
        // ME.
        assertTrue(texts(row(hottest, 2)).containsAll(List.of("篮球装备", "0 人订阅", "订阅")));
        tap(row(hottest, 2).findViewById(R.id.cancelSubscribe));
        waitFor("subscribed", () -> BackendServer.state().subscriptions.get(ME).contains("C003"));

        tapText(rank, "最新");
        RecyclerView newest = list(rank, 1);
        // Switching to the newest tab reloads from the server. C003 now heads the list with 1
        // subscriber and 已订阅, reflecting the subscription made on the hottest tab.
        waitFor("the newest, reloaded", () -> newest.getAdapter().getItemCount() == 3
                && texts(row(newest, 0)).containsAll(List.of("篮球装备", "1 人订阅", "已订阅")));
        assertTrue(texts(row(newest, 1)).contains("潮流穿搭"));
        tap(row(newest, 1).findViewById(R.id.cancelSubscribe));
        waitFor("subscribed", () -> BackendServer.state().subscriptions.get(ME).contains("C002"));
        tap(row(newest, 1));
        follow(rank, ChannelDetailActivity.class);
    }

    /**
     * Returns the RecyclerView in the ranking page fragment at this tab index: 0 is hottest, 1 is
     * newest.
     */
    private static RecyclerView list(RankListActivity rank, int tab) {
        return page(rank, tab).getView().findViewById(R.id.swipeTarget);
    }

    /** Signed in, my channels from the info wall. */
    private static MyChannelActivity myChannels() {
        MainActivity main = start();
        // Signing in is needed because my channels are read for ME.
        signIn();
        InfoWallActivity wall = wall(main);
        tapText(wall, "我的订阅");
        return follow(wall, MyChannelActivity.class);
    }

    /** Discovery's info wall entry, for a signed-in user. */
    private static InfoWallActivity wall(MainActivity main) {
        tab(main, 2);
        click(main, R.id.wall);
        InfoWallActivity wall = follow(main, InfoWallActivity.class);
        RecyclerView list = wall.findViewById(R.id.swipeTarget);
        // The wall counts as loaded once at least five items are bound; the tests then look up
        // rows by title.
        waitFor("the wall", () -> list.getAdapter().getItemCount() >= 5);
        return wall;
    }
}
