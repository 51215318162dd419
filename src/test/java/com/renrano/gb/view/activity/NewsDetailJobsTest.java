package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.NewsScreens;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.widget.web.X5WebView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailJobsTest {

    /** Job 39: read an article from the feed, comment, reply to a comment, like it, like and collect the article. */
    @Test
    public void readArticleCommentReplyLikeAndCollect() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        InfoFragment info = NewsScreens.openNews(main);
        RecyclerView feed = info.getView().findViewById(R.id.swipeTarget);
        NewsScreens.tap(NewsScreens.row(feed, "新款复刻配色下周发售"));
        NewsDetailActivity detail = open(TestHost.follow(main, NewsDetailActivity.class));
        RecyclerView list = detail.findViewById(R.id.swipeTarget);
        Store s = BackendServer.state();
        assertTrue(TestHost.shows(detail, "球鞋情报局"));
        String page = shadowOf((android.webkit.WebView) detail.contentAdapter.getWebView().getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<p>经典配色回归。</p>") && page.contains("p{font-size:16px;"));
        TestHost.waitFor("the comments", () -> NewsScreens.find(list, "一起蹲") != null);
        assertTrue(TestHost.texts(NewsScreens.row(list, "一起蹲")).contains("小明：终于复刻了！"));

        send(detail, "好期待");
        TestHost.waitFor("the new comment", () -> s.comments.stream().anyMatch(c -> c.content.equals("好期待")
                && c.custNo.equals("10000001") && c.parentId == -1));
        TestHost.waitFor("the comment on screen", () -> NewsScreens.find(list, "好期待") != null);

        View first = NewsScreens.row(list, "终于复刻了！");
        NewsScreens.tap(first.findViewById(R.id.replyContent));
        assertEquals("回复 小明：", ((EditText) detail.findViewById(R.id.editText)).getHint().toString());
        send(detail, "同蹲");
        TestHost.waitFor("the reply", () -> s.comments.stream().anyMatch(c -> c.content.equals("同蹲") && c.parentId == 101));
        TestHost.waitFor("the reply on screen", () -> NewsScreens.find(list, "同蹲") != null);
        assertTrue(TestHost.texts(NewsScreens.row(list, "同蹲")).contains("小明：终于复刻了！"));

        first = NewsScreens.row(list, "终于复刻了！");
        NewsScreens.tap(first.findViewById(R.id.tvFavour));
        TestHost.waitFor("the comment like", () -> s.commentLikes.getOrDefault(101L, Set.of()).contains("10000001"));
        assertEquals("1", ((TextView) first.findViewById(R.id.tvFavour)).getText().toString());

        NewsScreens.tap(detail.findViewById(R.id.like));
        TestHost.waitFor("the article unliked", () -> ((TextView) detail.findViewById(R.id.like)).getText().toString().equals("1"));
        assertEquals(Set.of("10000003"), s.productLikes.get("80040001"));
        NewsScreens.tap(detail.findViewById(R.id.mark));
        TestHost.waitFor("the collection", () -> detail.findViewById(R.id.mark).isSelected());
        assertTrue(s.collects.stream().anyMatch(c -> c.productId.equals("80040001") && c.custNo.equals("10000001")));

        // Back: Robolectric makes every screen it launches a task root, where back would not finish.
        detail.finish();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        View row = NewsScreens.row(feed, "新款复刻配色下周发售");
        assertEquals("4", ((TextView) row.findViewById(R.id.comment)).getText().toString());
        NewsScreens.tap(row.findViewById(R.id.btnComment));
        NewsDetailActivity again = open(TestHost.follow(main, NewsDetailActivity.class));
        TestHost.waitFor("the hot comment", () -> TestHost.shows(again, "热门评论"));
    }

    /** Job 39, a video article: the video row shows its cover until play puts the player there. */
    @Test
    public void videoArticlePlays() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        InfoFragment info = NewsScreens.openNews(main);
        NewsScreens.tap(NewsScreens.row((RecyclerView) info.getView().findViewById(R.id.swipeTarget), "开箱：新一代篮球鞋"));
        NewsDetailActivity detail = open(TestHost.follow(main, NewsDetailActivity.class));
        View video = NewsScreens.row((RecyclerView) detail.findViewById(R.id.swipeTarget), 0);
        android.view.ViewGroup container = video.findViewById(R.id.videoContainer);
        assertTrue(container.getChildAt(0) instanceof android.widget.ImageView);
        NewsScreens.tap(video.findViewById(R.id.play));
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) container.getChildAt(0);
        assertEquals("https://server.example:8443/files/seed-video-4.mp4", player.getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /** Waits for the article, then lets its page report loaded, as the web engine would. */
    static NewsDetailActivity open(NewsDetailActivity detail) {
        TestHost.waitFor("the article", () -> detail.contentAdapter.getWebView() != null);
        X5WebView web = detail.contentAdapter.getWebView();
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        engine.getWebChromeClient().onProgressChanged(engine, 100);
        TestHost.waitFor("the article shown", () -> detail.findViewById(R.id.replyGroup).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Types into the comment box and presses the keyboard's enter key. */
    static void send(NewsDetailActivity detail, String text) {
        NewsScreens.tap(detail.findViewById(R.id.editText));
        NewsScreens.enter(detail.findViewById(R.id.editText), text);
    }
}
