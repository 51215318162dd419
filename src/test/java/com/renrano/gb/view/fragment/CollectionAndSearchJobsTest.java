/*
 * Robolectric tests cover two flows against the in-process backend. In the first, the
 * collected-articles page reached from Mine has a row liked, removed through the operation sheet
 * and opened. In the second, a search is checked page by page for news, channels and users. Both
 * tests seed BackendServer.state() directly and verify through it what the screens did.
 */
package com.renrano.gb.view.fragment;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MyCollectionActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.activity.SearchActivity;
import com.renrano.gb.view.activity.SearchDetailActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CollectionAndSearchJobsTest {

    /** Collected articles, the second page of Mine's collection: list, like, remove, open. */
    @Test
    public void collectedArticlesLikeRemoveAndOpen() {
        backend();
        Store s = BackendServer.state();
        // Two collects are added for ME, for articles 80040001 and 80040003, each with a fresh id
        // and the backend's current time. The test finds them by their titles.
        for (String id : new String[]{"80040001", "80040003"}) {
            Store.Collect c = new Store.Collect();
            c.id = s.nextId();
            c.custNo = ME;
            c.productId = id;
            c.time = s.now();
            s.collects.add(c);
        }
        MyCollectionActivity collection = fromMine(R.id.btnCollection, MyCollectionActivity.class);
        tapText(collection, "资讯");
        // Page index 1 is the news tab just tapped, and its swipeTarget recycler holds the
        // collected articles.
        RecyclerView list = page(collection, 1).getView().findViewById(R.id.swipeTarget);
        waitFor("the collected articles", () -> find(list, "秋季街头穿搭指南") != null);
        assertTrue(find(list, "新款复刻配色下周发售") != null);

        View row = row(list, "秋季街头穿搭指南");
        tap(row.findViewById(R.id.btnFavour));
        // The like is checked in the backend's productLikes for 80040003, the collected article
        // this row shows.
        waitFor("the like", () -> s.productLikes.getOrDefault("80040003", Set.of()).contains(ME));
        tap(row.findViewById(R.id.btnMore));
        tap(view(page(collection, 1).getChildFragmentManager(), SelectOperateFragment.class).findViewById(R.id.collect));
        // Removal must show the success toast, drop the row and delete the Store collect for
        // 80040003, while the other article stays.
        waitFor("the removal", () -> "删除成功".equals(toast()));
        assertTrue(find(list, "秋季街头穿搭指南") == null);
        assertTrue(s.collects.stream().noneMatch(c -> c.productId.equals("80040003")));

        // The remaining collected article still opens NewsDetailActivity.
        tap(row(list, "新款复刻配色下周发售"));
        follow(collection, NewsDetailActivity.class);
    }

    /** A search from the shop, its news, channel and user pages; a channel subscribed from there. */
    @Test
    public void searchNewsChannelsAndUsers() {
        backend();
        // A second user named 篮球少年 is added so the user results have a match for the search word.
        BackendServer.state().newUser("篮球少年", "APP");
        MainActivity main = start();
        signIn();
        click(main, R.id.search);
        SearchActivity search = follow(main, SearchActivity.class);
        enter(search, R.id.etSearch, "篮球");
        SearchDetailActivity results = follow(search, SearchDetailActivity.class);

        tapText(results, "资讯");
        RecyclerView news = page(results, 1).getView().findViewById(R.id.swipeTarget);
        waitFor("the news found", () -> find(news, "开箱：新一代篮球鞋") != null);
        // An article without the search word is absent, which shows the news results are filtered.
        assertTrue(find(news, "如何保养白色球鞋") == null);

        tapText(results, "频道");
        RecyclerView channels = page(results, 2).getView().findViewById(R.id.swipeTarget);
        waitFor("the channel found", () -> find(channels, "篮球装备") != null);
        // Despite the id cancelSubscribe, tapping this button on a channel not yet subscribed
        // subscribes to it, as the check on ME's subscriptions for C003 confirms.
        tap(row(channels, "篮球装备").findViewById(R.id.cancelSubscribe));
        waitFor("subscribed", () -> BackendServer.state().subscriptions.get(ME).contains("C003"));

        tapText(results, "用户");
        RecyclerView users = page(results, 3).getView().findViewById(R.id.swipeTarget);
        waitFor("the user found", () -> find(users, "篮球少年") != null);
    }
}
