/*
 * Robolectric UI tests cover the social screens against the in-process backend: user home pages
 * opened from the moments feed, the fans ranking, follow and fan lists, the album, the photo
 * viewer's save, and the profile tab fragments. Tests seed the Store directly, adding moment media
 * or gift records, before opening screens. They then check results both on screen and in Store
 * collections through holds or BackendServer.state(). The host helper attaches a profile tab
 * fragment over the main screen with the arguments it reads, and gift appends one gift record for
 * the ranking.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.renrano.gb.R;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.domain.member.SocialHomeBean;
import com.renrano.gb.model.net.HttpHelper;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.SocialInfoFragment;
import com.renrano.gb.view.fragment.SocialTraceFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** A user's home, fans ranking, follow lists, album, photo viewer and moments. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Test
    public void userHomeShowsProfileAndMomentsAndTakesAlbumUploads() throws Exception {
        backend();
        gallery("me.png");
        Store.Media second = new Store.Media();
        second.path = "https://server.example:8443/files/seed-moment-2.png";
        // A second picture on the seeded moment lets the viewer be opened on its second image.
        BackendServer.state().moments.get("80060001").medium.add(second);
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        tap(row(feed, "新入手的球鞋").findViewById(R.id.avatar));
        SocialHomeActivity other = follow(feed, SocialHomeActivity.class);
        waitFor("小明's page", () -> text(other, "每天一双鞋") != null);
        assertNotNull(text(other, "粉丝 2"));
        assertNotNull(text(other, "TA的日迹"));
        assertNotNull(text(other, "新入手的球鞋"));
        // Someone else's page shows follow actions and hides the edit button; one's own page below
        // shows the reverse.
        assertTrue("another's page shows the follow actions", other.findViewById(R.id.socialOtherAction).isShown());
        assertFalse(other.findViewById(R.id.socialInfoEdit).isShown());
        tap(((ViewGroup) row(other, "新入手的球鞋").findViewById(R.id.images)).getChildAt(1));
        PhotoBrowserActivity viewer = follow(other, PhotoBrowserActivity.class);
        // Tapping the second image must open the viewer at 2 of 2.
        assertNotNull("the viewer opens on the tapped second picture", text(viewer, "2/2"));
        // The test returns to the feed before opening the own moment's author.
        close(feed, other);

        tap(row(feed, "周末打球去").findViewById(R.id.avatar));
        SocialHomeActivity mine = follow(feed, SocialHomeActivity.class);
        waitFor("my page", () -> text(mine, "我的相册") != null && text(mine, "周末打球去") != null);
        assertTrue("my page shows the edit button", mine.findViewById(R.id.socialInfoEdit).isShown());
        assertFalse(mine.findViewById(R.id.socialOtherAction).isShown());
        // The ＋ cell on one's own page starts a pick, and the picked image must be stored as a
        // user image for custNo 10000001.
        tap(row(mine, "＋"));
        pick(mine);
        waitFor("the upload", () -> holds(x -> x.userImages.stream().anyMatch(i -> i.custNo.equals("10000001"))));
        waitFor("the upload toast", () -> "上传成功".equals(toast()));
    }

    @Test
    public void fansRankingListsWhoSentTheMostGold() {
        backend();
        // Gold sent to 10000002 is 1000 from 10000003 and 100 from 10000001, so the larger sender
        // must rank first.
        gift("10000003", "10000002", 1000);
        gift("10000001", "10000002", 100);
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        tap(row(feed, "新入手的球鞋").findViewById(R.id.avatar));
        SocialHomeActivity home = follow(feed, SocialHomeActivity.class);
        waitFor("the fans", () -> text(home, "TA的粉丝榜") != null && text(home, "2") != null);
        ViewGroup fans = home.findViewById(R.id.rankRV);
        // The last child of the fans row opens the full ranking.
        tap(fans.getChildAt(fans.getChildCount() - 1));
        FansContributeActivity rank = follow(home, FansContributeActivity.class);
        waitFor("the ranking", () -> text(rank, "小红") != null);
        List<String> shown = texts(rank.getWindow().getDecorView());
        // The shown texts are compared by position, so the 1000 sender must appear above the 100
        // sender. A missing name gives -1.
        assertTrue(shown.indexOf("小红") < shown.indexOf("测试用户"));
        tap(row(rank, "小红"));
        SocialHomeActivity hers = follow(rank, SocialHomeActivity.class);
        waitFor("小红's page", () -> text(hers, "潮流穿搭") != null);
    }

    @Test
    public void followListsToggleFollowing() {
        backend();
        SubscribeTraceActivity feed = moments("周末打球去");
        tap(row(feed, "周末打球去").findViewById(R.id.avatar));
        SocialHomeActivity mine = follow(feed, SocialHomeActivity.class);
        waitFor("my page", () -> text(mine, "关注 1") != null);
        tapText(mine, "关注 1");
        FocusListActivity follows = follow(mine, FocusListActivity.class);
        waitFor("the people I follow", () -> text(follows, "每天一双鞋") != null);
        // Unfollowing needs a confirm dialog, after which the Store must no longer hold 10000001
        // following 10000002.
        tap(row(follows, "每天一双鞋").findViewById(R.id.focus));
        tap(dialog().findViewById(R.id.confirm_button));
        waitFor("the unfollow", () -> holds(x -> !x.follows("10000001", "10000002")));
        close(mine, follows);

        tapText(mine, "粉丝 1");
        FocusListActivity fans = follow(mine, FocusListActivity.class);
        waitFor("my fans", () -> text(fans, "小明") != null);
        tap(row(fans, "小明").findViewById(R.id.focus));
        // Following back from the fans list takes no dialog.
        waitFor("the follow back", () -> holds(x -> x.follows("10000001", "10000002")));
    }

    @Test
    public void albumUploadsBrowsesAndDeletes() throws Exception {
        backend();
        // Two images are queued, so one pick uploads both.
        gallery("a.png", "b.png");
        SubscribeTraceActivity feed = moments("周末打球去");
        tap(row(feed, "周末打球去").findViewById(R.id.avatar));
        SocialHomeActivity mine = follow(feed, SocialHomeActivity.class);
        waitFor("my page", () -> text(mine, "我的相册") != null);
        tap((View) text(mine, "我的相册").getParent());
        MyAlbumActivity album = follow(mine, MyAlbumActivity.class);
        tapText(album, "上传");
        pick(album);
        waitFor("the uploads", () -> holds(x -> x.userImages.size() == 2));
        // Two pictures give three children, and the first picture sits at index 1, as used below.
        waitFor("the uploaded pictures", () -> ((ViewGroup) album.findViewById(R.id.recyclerView)).getChildCount() == 3);
        View first = ((ViewGroup) album.findViewById(R.id.recyclerView)).getChildAt(1);
        tap(first);
        AlbumBrowserActivity browser = follow(album, AlbumBrowserActivity.class);
        assertNotNull(text(browser, "1/2"));
        // Delete asks for confirmation, and the viewer must then count down to 1/1.
        tap(browser.findViewById(R.id.delete));
        tap(dialog().findViewById(R.id.confirm_button));
        waitFor("the delete", () -> holds(x -> x.userImages.size() == 1) && text(browser, "1/1") != null);
        close(album, browser);
        waitFor("one picture left", () -> ((ViewGroup) album.findViewById(R.id.recyclerView)).getChildCount() == 2);
        // The next pick holds only c.png. The Store ending with two images shows the remaining
        // picture is not sent again.
        gallery("c.png");
        tapText(album, "上传");
        pick(album);
        waitFor("the second upload", () -> ((ViewGroup) album.findViewById(R.id.recyclerView)).getChildCount() > 2);
        assertEquals("only the newly picked picture is uploaded", 2, BackendServer.state().userImages.size());
        close(mine, album);
        // Back on the home page, the album strip must reload to three children.
        waitFor("my page reloaded", () -> ((ViewGroup) mine.findViewById(R.id.rvAlbum)).getChildCount() == 3);
    }

    @Test
    public void photoViewerSavesThePicture() {
        backend();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        tap(((ViewGroup) row(feed, "新入手的球鞋").findViewById(R.id.images)).getChildAt(0));
        PhotoBrowserActivity viewer = follow(feed, PhotoBrowserActivity.class);
        File pictures = viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        waitFor("the picture", () -> {
            // The save tap sits inside the condition, so it is repeated until the success toast
            // shows.
            tap(find(viewer, "保存"));
            return "保存成功".equals(toast());
        });
        // Exactly one file must land in the app's external pictures directory despite the repeated
        // taps.
        assertEquals(1, pictures.listFiles().length);
    }

    @Test
    public void socialProfileTabsOpenTheUsersMomentsAndAlbum() {
        backend();
        MainActivity main = discovery();
        signIn();
        // The moments tab is given only the custNo, with no profile bean.
        host(main, new SocialTraceFragment(), "10000002", null);
        tapText(main, "TA的日迹");
        UserTraceActivity moments = follow(main, UserTraceActivity.class);
        waitFor("小明's moments", () -> text(moments, "新入手的球鞋") != null);
        tap(row(moments, "新入手的球鞋").findViewById(R.id.likeNum));
        // Tapping the like count on the seeded moment must leave it with one like.
        waitFor("the unlike", () -> BackendServer.state().likes("80060001") == 1);

        // The info tab reads a profile bean, fetched here synchronously through the app's own API
        // client.
        SocialHomeBean home = new HttpHelper(main).getApi(MemberApi.class).socialHome("10000002").blockingFirst().getResultObj();
        host(main, new SocialInfoFragment(), "10000002", home);
        assertNotNull(text(main, "所在地 上海"));
        assertNotNull(text(main, "球鞋情报局"));
        tap((View) text(main, "TA的相册").getParent());
        MyAlbumActivity album = follow(main, MyAlbumActivity.class);
        // Another user's album must not offer upload.
        assertNull(text(album, "上传"));
    }

    /**
     * The profile tab fragments have no host in the app; the test puts one over the main screen
     * with the custNo and profile arguments they read, shown as a pager host would show it.
     */
    private static void host(MainActivity main, BaseFragment tab, String custNo, SocialHomeBean home) {
        Bundle args = new Bundle();
        args.putString("custNo", custNo);
        args.putParcelable("socialHome", home);
        tab.setArguments(args);
        // commitNow attaches the fragment synchronously over the content view, so its views exist
        // before the next tap.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // A visible hint set to true marks the tab as shown, the way a pager host would.
        tab.setUserVisibleHint(true);
    }

    private static void gift(String from, String to, long price) {
        Store s = BackendServer.state();
        Store.GiftRecord g = new Store.GiftRecord();
        // Gift and moment ids are fixed; only sender, receiver and price vary, and the price is
        // the gold the ranking compares.
        g.giftId = "80080002";
        g.fromCustNo = from;
        g.toCustNo = to;
        g.momentId = "80060001";
        g.price = price;
        g.time = s.now();
        s.giftRecords.add(g);
    }
}
