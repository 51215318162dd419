package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.NewsScreens;
import com.renrano.gb.view.fragment.InfoFragment;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The checks the news screens make before they call the server, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class NewsChecksTest {

    /** Without a signed-in user, like, collect, subscribe and the info wall open the login screen; nothing is sent. */
    @Test
    public void actionsWithoutSignInOpenLogin() {
        TestHost.backend();
        Store s = BackendServer.state();
        MainActivity main = TestHost.start();
        InfoFragment info = NewsScreens.openNews(main);
        RecyclerView feed = info.getView().findViewById(R.id.swipeTarget);
        NewsScreens.tap(NewsScreens.row(feed, "如何保养白色球鞋").findViewById(R.id.btnFavour));
        TestHost.follow(main, LoginActivity.class);
        NewsScreens.tap(NewsScreens.row(feed, 6).findViewById(R.id.cancelSubscribe));
        TestHost.follow(main, LoginActivity.class);

        NewsScreens.tap(NewsScreens.row(feed, "如何保养白色球鞋"));
        NewsDetailActivity detail = NewsDetailJobsTest.open(TestHost.follow(main, NewsDetailActivity.class));
        for (int id : new int[]{R.id.like, R.id.mark}) {
            NewsScreens.tap(detail.findViewById(id));
            TestHost.follow(detail, LoginActivity.class);
        }
        NewsDetailJobsTest.send(detail, "写一条评论");
        TestHost.follow(detail, LoginActivity.class);

        NewsScreens.tab(main, 2);
        TestHost.click(main, R.id.wall);
        TestHost.follow(main, LoginActivity.class);
        TestHost.settle(300);
        assertTrue(s.productLikes.getOrDefault("80040005", Set.of()).isEmpty() && s.collects.isEmpty());
        assertTrue(s.comments.stream().noneMatch(c -> c.productId.equals("80040005")));
        assertEquals(Set.of("C001"), s.subscriptions.get("10000001"));
    }

    /** An empty comment is refused on the spot; a too long one is refused by the server and stays in the box. */
    @Test
    public void emptyAndTooLongCommentsRefused() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        NewsScreens.signIn();
        InfoFragment info = NewsScreens.openNews(main);
        NewsScreens.tap(NewsScreens.row((RecyclerView) info.getView().findViewById(R.id.swipeTarget), "如何保养白色球鞋"));
        NewsDetailActivity detail = NewsDetailJobsTest.open(TestHost.follow(main, NewsDetailActivity.class));
        NewsDetailJobsTest.send(detail, "   ");
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        String tooLong = "长".repeat(501);
        NewsDetailJobsTest.send(detail, tooLong);
        TestHost.waitFor("the server's refusal", () -> "评论不能超过500个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tooLong, ((android.widget.EditText) detail.findViewById(R.id.editText)).getText().toString());
        NewsDetailJobsTest.send(detail, "五百字以内");
        TestHost.waitFor("the comment", () -> BackendServer.state().comments.stream().anyMatch(c -> c.content.equals("五百字以内")));
        assertEquals(1, BackendServer.state().comments.stream().filter(c -> c.productId.equals("80040005")).count());
    }

    /** An article taken offline after the feed showed it: its page shows the server's word and the retry view. */
    @Test
    public void articleGoneShowsError() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        InfoFragment info = NewsScreens.openNews(main);
        View row = NewsScreens.row((RecyclerView) info.getView().findViewById(R.id.swipeTarget), "如何保养白色球鞋");
        BackendServer.state().articles.remove("80040005");
        NewsScreens.tap(row);
        NewsDetailActivity detail = TestHost.follow(main, NewsDetailActivity.class);
        TestHost.waitFor("the refusal", () -> "文章不存在或已下线".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(detail.findViewById(R.id.replyGroup).getVisibility() != View.VISIBLE);
    }
}
