package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.NewsFeedJobsTest;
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
}
