package com.renrano.gb.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.NewsScreens;
import com.renrano.gb.view.activity.MainActivity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        NewsScreens.signIn();
        InfoFragment info = NewsScreens.openNews(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        View layout = info.getView().findViewById(R.id.swipeToLoadLayout);

        NewsScreens.pull(layout, 600);
        TestHost.waitFor("the empty refresh hint", () -> TestHost.texts(layout).contains("先别急，小编爆肝中~~"));
        Store s = BackendServer.state();
        Store.Article fresh = new Store.Article();
        fresh.productId = "80040099";
        fresh.id = 99;
        fresh.chanNo = "C003";
        fresh.title = "刚刚发布的新闻";
        fresh.gmtCreate = s.now();
        s.articles.put(fresh.productId, fresh);
        NewsScreens.pull(layout, 600);
        TestHost.waitFor("the new article on top", () -> list.getAdapter().getItemCount() == 8);
        assertTrue(TestHost.texts(NewsScreens.row(list, 1)).contains("刚刚发布的新闻"));
        NewsScreens.row(list, 7);
        NewsScreens.pull(layout, -600);
        TestHost.waitFor("the next page asked", () -> s.sessions.values().stream().anyMatch(x -> x.lastDownPage == 3));
        assertEquals(8, list.getAdapter().getItemCount());

        View article = NewsScreens.row(list, "如何保养白色球鞋");
        NewsScreens.tap(article.findViewById(R.id.btnFavour));
        TestHost.waitFor("the like", () -> s.productLikes.getOrDefault("80040005", Set.of()).contains("10000001"));
        assertEquals("1", ((TextView) article.findViewById(R.id.favourNum)).getText().toString());

        NewsScreens.tap(article.findViewById(R.id.btnMore));
        TestHost.settle(100);
        SelectOperateFragment operate = (SelectOperateFragment) info.getChildFragmentManager().getFragments().get(0);
        assertEquals("收藏", ((TextView) operate.getView().findViewById(R.id.collect)).getText().toString());
        NewsScreens.tap(operate.getView().findViewById(R.id.collect));
        TestHost.waitFor("the collection", () -> s.collects.stream().anyMatch(c -> c.productId.equals("80040005")));

        View channel = NewsScreens.row(list, 7);
        assertTrue(TestHost.texts(channel).contains("潮流穿搭"));
        NewsScreens.tap(channel.findViewById(R.id.cancelSubscribe));
        TestHost.waitFor("the subscription", () -> s.subscriptions.get("10000001").contains("C002"));
        TestHost.waitFor("the channel row gone", () -> list.getAdapter().getItemCount() == 7);
    }

    /** Sharing a feed article: WeChat is not installed here; QQ and Weibo get the message the app builds. */
    @Test
    public void feedSharesToWeChatQqAndWeibo() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        InfoFragment info = NewsScreens.openNews(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        ArtShareFragment sheet = shareSheet(info, NewsScreens.row(list, "如何保养白色球鞋"));

        NewsScreens.tap(sheet.getView().findViewById(R.id.wxShare));
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        NewsScreens.tap(sheet.getView().findViewById(R.id.qqShare));
        TestHost.waitFor("the QQ share to close the sheet", () -> !sheet.isAdded());
        Bundle qq = Tencent.getLastSharedParams();
        assertEquals("如何保养白色球鞋", qq.getString("title"));
        assertEquals(main.getString(R.string.news_share_prefix, "80040005"), qq.getString("targetUrl"));

        ArtShareFragment again = shareSheet(info, NewsScreens.row(list, "如何保养白色球鞋"));
        NewsScreens.tap(again.getView().findViewById(R.id.wbShare));
        TestHost.waitFor("the Weibo answer", () -> shadowOf(main).peekNextStartedActivity() != null);
        new Instrumentation().callActivityOnNewIntent(main, shadowOf(main).getNextStartedActivity());
        TestHost.waitFor("the Weibo share to close the sheet", () -> !again.isAdded());
        WeiboMultiMessage wb = WbShareHandler.getLastSharedMessage();
        assertEquals("如何保养白色球鞋", wb.textObject.title);
        assertEquals(qq.getString("targetUrl"), wb.mediaObject.actionUrl);
    }

    static ArtShareFragment shareSheet(InfoFragment info, View row) {
        NewsScreens.tap(row.findViewById(R.id.btnMore));
        TestHost.settle(100);
        SelectOperateFragment operate = (SelectOperateFragment) info.getChildFragmentManager()
                .findFragmentByTag(SelectOperateFragment.class.getSimpleName());
        NewsScreens.tap(operate.getView().findViewById(R.id.shareNews));
        TestHost.settle(100);
        return (ArtShareFragment) info.getChildFragmentManager().findFragmentByTag(ArtShareFragment.class.getSimpleName());
    }

}
