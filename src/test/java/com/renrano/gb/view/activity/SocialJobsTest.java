package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.backend;
import static com.renrano.gb.TestHost.waitFor;
import static com.renrano.gb.view.activity.Social.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renrano.gb.R;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.SocialInfoFragment;
import com.renrano.gb.view.fragment.SocialTraceFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Jobs 72 to 78: a user's home, fans ranking, follow lists, album, photo viewer and moments. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Test
    public void userHomeShowsProfileAndMomentsAndTakesAlbumUploads() throws Exception {
        backend();
        gallery("me.png");
        SubscribeTraceActivity feed = feed("新入手的球鞋");
        tap(row(feed, "新入手的球鞋").findViewById(R.id.avatar));
        SocialHomeActivity other = open(feed, SocialHomeActivity.class);
        waitFor("小明's page", () -> text(other, "每天一双鞋") != null);
        assertNotNull(text(other, "粉丝 2"));
        assertNotNull(text(other, "TA的日迹"));
        assertNotNull(text(other, "新入手的球鞋"));
        close(other);

        tap(row(feed, "周末打球去").findViewById(R.id.avatar));
        SocialHomeActivity mine = open(feed, SocialHomeActivity.class);
        waitFor("my page", () -> text(mine, "我的相册") != null && text(mine, "周末打球去") != null);
        tap(row(mine, "＋"));
        pick(mine);
        waitFor("the upload", () -> holds(x -> x.userImages.stream().anyMatch(i -> i.custNo.equals("10000001"))));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fansRankingListsWhoSentTheMostGold() {
        backend();
        gift("10000003", "10000002", 1000);
        gift("10000001", "10000002", 100);
        SubscribeTraceActivity feed = feed("新入手的球鞋");
        tap(row(feed, "新入手的球鞋").findViewById(R.id.avatar));
        SocialHomeActivity home = open(feed, SocialHomeActivity.class);
        waitFor("the fans", () -> text(home, "TA的粉丝榜") != null && text(home, "2") != null);
        ViewGroup fans = home.findViewById(R.id.rankRV);
        tap(fans.getChildAt(fans.getChildCount() - 1));
        FansContributeActivity rank = open(home, FansContributeActivity.class);
        waitFor("the ranking", () -> text(rank, "小红") != null);
        assertTrue(texts(rank).indexOf("小红") < texts(rank).indexOf("测试用户"));
        tap(row(rank, "小红"));
        SocialHomeActivity hers = open(rank, SocialHomeActivity.class);
        waitFor("小红's page", () -> text(hers, "潮流穿搭") != null);
    }

    @Test
    public void followListsToggleFollowing() {
        backend();
        SubscribeTraceActivity feed = feed("周末打球去");
        tap(row(feed, "周末打球去").findViewById(R.id.avatar));
        SocialHomeActivity mine = open(feed, SocialHomeActivity.class);
        waitFor("my page", () -> text(mine, "关注 1") != null);
        tap(mine, "关注 1");
        FocusListActivity follows = open(mine, FocusListActivity.class);
        waitFor("the people I follow", () -> text(follows, "每天一双鞋") != null);
        tap(row(follows, "每天一双鞋").findViewById(R.id.focus));
        confirm();
        waitFor("the unfollow", () -> holds(x -> !x.follows("10000001", "10000002")));
        close(follows);

        tap(mine, "粉丝 1");
        FocusListActivity fans = open(mine, FocusListActivity.class);
        waitFor("my fans", () -> text(fans, "小明") != null);
        tap(row(fans, "小明").findViewById(R.id.focus));
        waitFor("the follow back", () -> holds(x -> x.follows("10000001", "10000002")));
    }

    @Test
    public void albumUploadsBrowsesAndDeletes() throws Exception {
        backend();
        gallery("a.png", "b.png");
        SubscribeTraceActivity feed = feed("周末打球去");
        tap(row(feed, "周末打球去").findViewById(R.id.avatar));
        SocialHomeActivity mine = open(feed, SocialHomeActivity.class);
        waitFor("my page", () -> text(mine, "我的相册") != null);
        tap((View) text(mine, "我的相册").getParent());
        MyAlbumActivity album = open(mine, MyAlbumActivity.class);
        tap(album, "上传");
        pick(album);
        waitFor("the uploads", () -> holds(x -> x.userImages.size() == 2));
        View first = ((ViewGroup) album.findViewById(R.id.recyclerView)).getChildAt(1);
        tap(first);
        AlbumBrowserActivity browser = open(album, AlbumBrowserActivity.class);
        assertNotNull(text(browser, "1/2"));
        tap(browser.findViewById(R.id.delete));
        confirm();
        waitFor("the delete", () -> holds(x -> x.userImages.size() == 1) && text(browser, "1/1") != null);
        close(browser);
        waitFor("one picture left", () -> ((ViewGroup) album.findViewById(R.id.recyclerView)).getChildCount() == 2);
        close(album);
        waitFor("my page reloaded", () -> ((ViewGroup) mine.findViewById(R.id.rvAlbum)).getChildCount() == 2);
    }

    @Test
    public void photoViewerSavesThePicture() {
        backend();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubscribeTraceActivity feed = feed("新入手的球鞋");
        tap(((ViewGroup) row(feed, "新入手的球鞋").findViewById(R.id.images)).getChildAt(0));
        PhotoBrowserActivity viewer = open(feed, PhotoBrowserActivity.class);
        File pictures = viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        waitFor("the picture", () -> {
            tap(viewer, "保存");
            return "保存成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(1, pictures.listFiles().length);
    }

    @Test
    public void socialProfileTabsOpenTheUsersMomentsAndAlbum() {
        backend();
        MainActivity main = discovery();
        host(main, new SocialTraceFragment(), "10000002");
        tap(main, "TA的日迹");
        UserTraceActivity moments = open(main, UserTraceActivity.class);
        waitFor("小明's moments", () -> text(moments, "新入手的球鞋") != null);
        tap(row(moments, "新入手的球鞋").findViewById(R.id.likeNum));
        waitFor("the unlike", () -> BackendServer.state().likes("80060001") == 1);

        host(main, new SocialInfoFragment(), "10000002");
        tap((View) text(main, "TA的相册").getParent());
        MyAlbumActivity album = open(main, MyAlbumActivity.class);
        assertNull(text(album, "上传"));
    }

    /**
     * The profile tab fragments have no host in the app; the test puts one over the main screen
     * with the custNo argument they read, shown as a pager host would show it.
     */
    private static void host(MainActivity main, BaseFragment tab, String custNo) {
        Bundle args = new Bundle();
        args.putString("custNo", custNo);
        tab.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
    }

    private static void gift(String from, String to, long price) {
        Store s = BackendServer.state();
        Store.GiftRecord g = new Store.GiftRecord();
        g.giftId = "80080002";
        g.fromCustNo = from;
        g.toCustNo = to;
        g.momentId = "80060001";
        g.price = price;
        g.time = s.now();
        s.giftRecords.add(g);
    }
}
