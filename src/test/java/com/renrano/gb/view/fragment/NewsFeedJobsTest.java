/*
 * Robolectric tests exercise the news tab's InfoFragment against the in-process backend. They
 * cover the feed and its pull-to-refresh in both directions, liking, collecting and subscribing
 * from rows, signing in from a like, and sharing an article to WeChat, QQ and Weibo. Backend state
 * is checked through holds(...) or inside a synchronized block on the Store the backend updates.
 * shareSheet reaches the share sheet through a row's more button and then the operation sheet.
 */
package com.renrano.gb.view.fragment;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.MainActivity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedJobsTest {

    /** The news tab's feed lists every article, is pulled both ways, with like, collect and subscribe. */
    @Test
    public void feedRefreshesLikesCollectsAndSubscribes() {
        backend();
        MainActivity main = start();
        signIn();
        InfoFragment info = news(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        View layout = info.getView().findViewById(R.id.swipeToLoadLayout);
        Store s = BackendServer.state();
        // The values are copied to a list before the loop, and every seeded article's title must
        // be found in the list.
        for (Store.Article a : new ArrayList<>(s.articles.values())) {
            assertNotNull(a.title, find(list, a.title));
        }

        row(list, 0);
        // Dragging from y 300 to 900 pulls down to refresh. With nothing new on the server, the
        // feed shows the empty refresh hint.
        drag(layout, 100, 300, 100, 900);
        waitFor("the empty refresh hint", () -> texts(layout).contains("先别急，小编爆肝中~~"));
        // A new article in channel C003 is added under the Store's lock, so the next pull-down has
        // something to put on top.
        Store.Article fresh = new Store.Article();
        fresh.productId = "80040099";
        fresh.id = 99;
        fresh.chanNo = "C003";
        fresh.title = "刚刚发布的新闻";
        fresh.gmtCreate = s.now();
        synchronized (s) {
            s.articles.put(fresh.productId, fresh);
        }
        drag(layout, 100, 300, 100, 900);
        // Eight rows after adding one article means seven before. The new article lands at row 1,
        // not row 0.
        waitFor("the new article on top", () -> list.getAdapter().getItemCount() == 8);
        assertTrue(texts(row(list, 1)).contains("刚刚发布的新闻"));
        row(list, 7);
        // Dragging from 300 to -300 pulls up to load more. The backend records page 3 as asked,
        // and the count stays at 8, so that page added no rows.
        drag(layout, 100, 300, 100, -300);
        waitFor("the next page asked", () -> holds(x -> x.sessions.values().stream().anyMatch(ses -> ses.lastDownPage == 3)));
        assertEquals(8, list.getAdapter().getItemCount());

        View article = row(list, "如何保养白色球鞋");
        tap(article.findViewById(R.id.btnFavour));
        // The like is checked twice: in the backend for 80040005, the article 如何保养白色球鞋, and in the
        // row's count, which goes to 1.
        waitFor("the like", () -> holds(x -> x.productLikes.getOrDefault("80040005", Set.of()).contains(ME)));
        waitFor("the like count", () -> "1".equals(((TextView) article.findViewById(R.id.favourNum)).getText().toString()));

        tap(article.findViewById(R.id.btnMore));
        View operate = view(info.getChildFragmentManager(), SelectOperateFragment.class);
        // For an article not yet collected the sheet offers 收藏, and tapping it adds a collect for
        // 80040005.
        assertEquals("收藏", ((TextView) operate.findViewById(R.id.collect)).getText().toString());
        tap(operate.findViewById(R.id.collect));
        waitFor("the collection", () -> holds(x -> x.collects.stream().anyMatch(c -> c.productId.equals("80040005"))));

        // Row 7, the last of eight, is a channel row for 潮流穿搭. Subscribing to C002 from it removes
        // the row, leaving 7.
        View channel = row(list, 7);
        assertTrue(texts(channel).contains("潮流穿搭"));
        tap(channel.findViewById(R.id.cancelSubscribe));
        waitFor("the subscription", () -> holds(x -> x.subscriptions.get(ME).contains("C002")));
        waitFor("the channel row gone", () -> list.getAdapter().getItemCount() == 7);
    }

    /** Signing in from a like in the feed loads the feed again from its first page, each row once. */
    @Test
    public void signingInFromTheFeedLoadsItAgainWithoutRepeats() {
        backend();
        MainActivity main = start();
        InfoFragment info = news(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        // The row count is taken while signed out. After the reload from page 1 it must be the
        // same, so no rows are appended twice.
        int rows = list.getAdapter().getItemCount();
        tap(row(list, "如何保养白色球鞋").findViewById(R.id.btnFavour));
        LoginActivity login = follow(main, LoginActivity.class);
        logIn(login);
        close(main, login);
        waitFor("the first page asked again", () -> holds(x -> x.sessions.values().stream().anyMatch(ses -> ses.lastDownPage == 1)));
        // The extra second gives late duplicate rows time to arrive before the count is compared.
        settle(1000);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Sharing a feed article: WeChat is not installed here; QQ and Weibo get the message the app builds. */
    @Test
    public void feedSharesToWeChatQqAndWeibo() {
        backend();
        MainActivity main = start();
        InfoFragment info = news(main);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        ArtShareFragment sheet = shareSheet(info, row(list, "如何保养白色球鞋"));

        tap(sheet.getView().findViewById(R.id.wxShare));
        // WeChat is not installed in the test environment, so its button only shows a toast.
        assertEquals("您还未安装微信客户端！", toast());
        tap(sheet.getView().findViewById(R.id.qqShare));
        // Closing the sheet marks the QQ share as done. The last shared params then hold the title
        // and a targetUrl carrying productId 80040005.
        waitFor("the QQ share to close the sheet", () -> !sheet.isAdded());
        Bundle qq = Tencent.getLastSharedParams();
        assertEquals("如何保养白色球鞋", qq.getString("title"));
        assertEquals("http://www.sportsapp.example/news?productId=80040005", qq.getString("targetUrl"));

        ArtShareFragment again = shareSheet(info, row(list, "如何保养白色球鞋"));
        tap(again.getView().findViewById(R.id.wbShare));
        // The Weibo share starts MainActivity again. The test delivers that intent to onNewIntent
        // by hand, which lets the share finish and the sheet close.
        new Instrumentation().callActivityOnNewIntent(main, started(main, MainActivity.class));
        waitFor("the Weibo share to close the sheet", () -> !again.isAdded());
        WeiboMultiMessage wb = WbShareHandler.getLastSharedMessage();
        assertEquals("如何保养白色球鞋", wb.textObject.title);
        // Weibo must receive the same link that QQ did.
        assertEquals(qq.getString("targetUrl"), wb.mediaObject.actionUrl);
    }

    /**
     * The sheet is opened through the row's more button and then the operation sheet's share
     * entry. view(...) is called for the share sheet before fragment(...) returns it, the same
     * order used for the operation sheet.
     */
    private static ArtShareFragment shareSheet(InfoFragment info, View row) {
        tap(row.findViewById(R.id.btnMore));
        tap(view(info.getChildFragmentManager(), SelectOperateFragment.class).findViewById(R.id.shareNews));
        view(info.getChildFragmentManager(), ArtShareFragment.class);
        return fragment(info.getChildFragmentManager(), ArtShareFragment.class);
    }
}
