package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.web.X5WebView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** Reading an article from the feed, and the checks the news screens make before they call the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailJobsTest {

    /**
     * Read an article, comment (an empty comment is refused on the spot, a too long one by the
     * server and it stays in the box), reply to a comment, like it, like and collect the article.
     */
    @Test
    public void readArticleCommentReplyLikeAndCollect() {
        backend();
        MainActivity main = start();
        signIn();
        RecyclerView feed = news(main).getView().findViewById(R.id.swipeTarget);
        tap(row(feed, "新款复刻配色下周发售"));
        NewsDetailActivity detail = open(follow(main, NewsDetailActivity.class));
        RecyclerView list = detail.findViewById(R.id.swipeTarget);
        Store s = BackendServer.state();
        assertTrue(shows(detail, "球鞋情报局"));
        String page = shadowOf((android.webkit.WebView) detail.contentAdapter.getWebView().getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<p>经典配色回归。</p>") && page.contains("p{font-size:16px;"));
        assertTrue(texts(row(list, "一起蹲")).contains("小明：终于复刻了！"));

        comment(detail, "   ");
        assertEquals("回复内容不能为空", toast());
        String tooLong = "长".repeat(501);
        comment(detail, tooLong);
        waitFor("the server's refusal", () -> "评论不能超过500个字".equals(toast()));
        assertEquals(tooLong, ((EditText) detail.findViewById(R.id.editText)).getText().toString());
        comment(detail, "好期待");
        waitFor("the new comment", () -> holds(x -> x.comments.stream().anyMatch(c -> c.content.equals("好期待")
                && c.custNo.equals(ME) && c.parentId == -1)));
        assertTrue(holds(x -> x.comments.stream().noneMatch(c -> c.content.equals(tooLong))));
        waitFor("the comment on screen", () -> find(list, "好期待") != null);

        tap(row(list, "终于复刻了！").findViewById(R.id.replyContent));
        assertEquals("回复 小明：", ((EditText) detail.findViewById(R.id.editText)).getHint().toString());
        comment(detail, "同蹲");
        waitFor("the reply", () -> holds(x -> x.comments.stream().anyMatch(c -> c.content.equals("同蹲") && c.parentId == 101)));
        waitFor("the reply on screen", () -> find(list, "同蹲") != null);
        assertTrue(texts(row(list, "同蹲")).contains("小明：终于复刻了！"));

        View first = row(list, "终于复刻了！");
        tap(first.findViewById(R.id.tvFavour));
        waitFor("the comment like", () -> holds(x -> x.commentLikes.getOrDefault(101L, Set.of()).contains(ME)));
        waitFor("the like count", () -> "1".equals(((TextView) first.findViewById(R.id.tvFavour)).getText().toString()));

        tap(detail.findViewById(R.id.like));
        waitFor("the article unliked", () -> ((TextView) detail.findViewById(R.id.like)).getText().toString().equals("1"));
        assertEquals(Set.of("10000003"), s.productLikes.get("80040001"));
        tap(detail.findViewById(R.id.mark));
        waitFor("the collection", () -> detail.findViewById(R.id.mark).isSelected());
        assertTrue(holds(x -> x.collects.stream().anyMatch(c -> c.productId.equals("80040001") && c.custNo.equals(ME))));

        // Back: Robolectric makes every screen it launches a task root, where back would not finish.
        close(main, detail);
        View row = row(feed, "新款复刻配色下周发售");
        assertEquals("4", ((TextView) row.findViewById(R.id.comment)).getText().toString());
        tap(row.findViewById(R.id.btnComment));
        NewsDetailActivity again = open(follow(main, NewsDetailActivity.class));
        waitFor("the hot comment", () -> shows(again, "热门评论"));
    }

    /** A video article: the video row shows its cover until play puts the player there. */
    @Test
    public void videoArticlePlays() {
        backend();
        MainActivity main = start();
        tap(row(news(main).getView().findViewById(R.id.swipeTarget), "开箱：新一代篮球鞋"));
        NewsDetailActivity detail = open(follow(main, NewsDetailActivity.class));
        View video = row((RecyclerView) detail.findViewById(R.id.swipeTarget), 0);
        android.view.ViewGroup container = video.findViewById(R.id.videoContainer);
        assertTrue(container.getChildAt(0) instanceof android.widget.ImageView);
        tap(video.findViewById(R.id.play));
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) container.getChildAt(0);
        assertEquals("https://server.example:8443/files/seed-video-4.mp4", player.getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /** Without a signed-in user, like, collect, subscribe, comment and the info wall open the login screen; nothing is sent. */
    @Test
    public void actionsWithoutSignInOpenLogin() {
        backend();
        MainActivity main = start();
        RecyclerView feed = news(main).getView().findViewById(R.id.swipeTarget);
        tap(row(feed, "如何保养白色球鞋").findViewById(R.id.btnFavour));
        follow(main, LoginActivity.class);
        tap(row(feed, 6).findViewById(R.id.cancelSubscribe));
        follow(main, LoginActivity.class);

        tap(row(feed, "如何保养白色球鞋"));
        NewsDetailActivity detail = open(follow(main, NewsDetailActivity.class));
        for (int id : new int[]{R.id.like, R.id.mark}) {
            tap(detail.findViewById(id));
            follow(detail, LoginActivity.class);
        }
        comment(detail, "写一条评论");
        follow(detail, LoginActivity.class);

        tab(main, 2);
        click(main, R.id.wall);
        follow(main, LoginActivity.class);
        settle(300);
        assertTrue(holds(s -> s.productLikes.getOrDefault("80040005", Set.of()).isEmpty() && s.collects.isEmpty()));
        assertTrue(holds(s -> s.comments.stream().noneMatch(c -> c.productId.equals("80040005"))));
        assertTrue(holds(s -> Set.of("C001").equals(s.subscriptions.get(ME))));
    }

    /** An article taken offline after the feed showed it: its page shows the server's word and the retry view. */
    @Test
    public void articleGoneShowsError() {
        backend();
        MainActivity main = start();
        View row = row(news(main).getView().findViewById(R.id.swipeTarget), "如何保养白色球鞋");
        BackendServer.state().articles.remove("80040005");
        tap(row);
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        waitFor("the refusal", () -> "文章不存在或已下线".equals(toast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.emptyView).getVisibility());
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.replyGroup).getVisibility());
    }

    /** Waits for the article, then lets its page report loaded, as the web engine would. */
    private static NewsDetailActivity open(NewsDetailActivity detail) {
        waitFor("the article", () -> detail.contentAdapter.getWebView() != null);
        X5WebView web = detail.contentAdapter.getWebView();
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        engine.getWebChromeClient().onProgressChanged(engine, 100);
        waitFor("the article shown", () -> detail.findViewById(R.id.replyGroup).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Types into the comment box and presses the keyboard's enter key. */
    private static void comment(NewsDetailActivity detail, String text) {
        tap(detail.findViewById(R.id.editText));
        enter(detail, R.id.editText, text);
    }
}
