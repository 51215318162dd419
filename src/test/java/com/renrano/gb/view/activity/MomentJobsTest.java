/*
 * Robolectric tests that drive the app's moments, activity, lottery and ranking screens against
 * the in-process backend whose state is read and seeded through BackendServer.state(). Each test
 * first calls backend(), then opens screens, taps views and moves from one screen to the next with
 * follow. Screens load asynchronously, so every check that depends on an answer from the server
 * sits inside waitFor, polling both on-screen text and the Store's state. The three private
 * helpers at the end mount HomeFragment, find the page a ViewPager shows, and compare the order of
 * texts on a page.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.view.fragment.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** The moments feed, publishing, a moment's page, activities, lotteries and rankings. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {

    @Test
    public void feedShowsFollowedMomentsAndLikesOne() {
        backend();
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        assertNotNull(text(feed, "周末打球去"));
        // The feed must leave out "今天的穿搭", which the test name treats as a moment from someone not
        // followed.
        assertNull(text(feed, "今天的穿搭"));

        tap(row(feed, "周末打球去").findViewById(R.id.likeNum));

        // Both the store's like count and the row's likeNum text must reach 1, so the number on
        // screen has to follow the server's answer, not just the tap.
        waitFor("the like", () -> BackendServer.state().likes("80060003") == 1
                && "1".contentEquals(((TextView) row(feed, "周末打球去").findViewById(R.id.likeNum)).getText()));
    }

    @Test
    public void publishesMomentWithPhotoTextLocationAndActivity() throws Exception {
        backend();
        gallery("shoe.png");
        // The device location is set before the feed opens, because the publish screen reads it
        // later; the test expects the address on screen and the latitude stored as the string
        // "39.9".
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setAddrStr("北京市东城区");
        LocationClient.setDeviceLocation(here);
        SubscribeTraceActivity feed = moments("周末打球去");

        tapText(feed, "发布");
        tapText(feed, "从相册选择");
        pick(feed);
        PublishTraceActivity publish = follow(feed, PublishTraceActivity.class);
        // The location comes in asynchronously, so it is awaited before the form is filled.
        waitFor("the location", () -> text(publish, "北京市东城区") != null);
        type(publish, R.id.trendContent, "新鞋到了");
        tapText(publish, "选择活动");
        SelectEventActivity events = follow(publish, SelectEventActivity.class);
        waitFor("the activities", () -> text(events, "晒出你的球鞋") != null);
        tap(row(events, "晒出你的球鞋"));
        // Closing the picker returns to the publish screen, which must then show the chosen
        // activity.
        close(publish, events);
        assertNotNull(text(publish, "晒出你的球鞋"));
        tapText(publish, "发布");

        waitFor("the moment to be published", publish::isFinishing);
        TraceDetailActivity detail = follow(publish, TraceDetailActivity.class);
        waitFor("the moment", () -> text(detail, "新鞋到了") != null);
        // The test does not know the new moment's id, so it finds the moment by its content; get()
        // throws and fails the test if no moment matches.
        Store.Moment m = BackendServer.state().moments.values().stream()
                .filter(x -> "新鞋到了".equals(x.content)).findFirst().get();
        assertEquals("10000001", m.custNo);
        assertEquals(1, m.medium.size());
        assertEquals(List.of("90010001"), m.actIds);
        assertEquals("北京市东城区", m.location);
        assertEquals("39.9", m.latitude);
    }

    /**
     * Someone's moment: its gifts, comment likes, comments, replies and deleting one's own comment,
     * following its author and sharing it. One's own moment: a like, and deleting it.
     */
    @Test
    public void momentPageCommentsFollowsSharesLikesAndDeletesOwn() {
        backend();
        Store s = BackendServer.state();
        // This gift is seeded into the store before the feed opens, so it is already there when
        // the detail page asks for the moment's gifts.
        Store.GiftRecord gift = new Store.GiftRecord();
        gift.giftId = "80080002";
        gift.fromCustNo = "10000003";
        gift.toCustNo = "10000002";
        gift.momentId = "80060001";
        gift.message = "送你个篮球";
        gift.price = 1000;
        gift.time = s.now();
        s.giftRecords.add(gift);
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        tap(row(feed, "新入手的球鞋"));
        TraceDetailActivity detail = follow(feed, TraceDetailActivity.class);
        waitFor("the gift and the comments", () -> text(detail, "送你个篮球") != null && text(detail, "好看！") != null);
        // The delete control stays hidden on a moment written by someone else.
        assertFalse(row(detail, "新入手的球鞋").findViewById(R.id.delete).isShown());

        tap(row(detail, "好看！").findViewById(R.id.tvFavour));
        // Comment 103 is the seeded "好看！", the same id the reply below expects as its parentId; a
        // like adds ME to that comment's set.
        waitFor("the comment like", () -> holds(x -> x.commentLikes.containsKey(103L) && x.commentLikes.get(103L).contains(ME)));

        tap(detail.findViewById(R.id.editText));
        enter(detail, R.id.editText, "真不错");
        // A parentId of -1 marks a top-level comment, and the comment box must be emptied once the
        // comment is sent.
        waitFor("the comment", () -> holds(x -> x.comments.stream().anyMatch(c -> "真不错".equals(c.content) && c.parentId == -1
                && "80060001".equals(c.productId))) && ((TextView) detail.findViewById(R.id.editText)).length() == 0);
        assertNotNull(text(detail, "真不错"));
        // The comment also reaches the moment's author, 10000002, as a social message of type 1
        // that carries the comment's text.
        assertTrue(BackendServer.socialMessages("10000002").stream().anyMatch(m -> m.msgType == 1 && "真不错".equals(m.fromContent)));

        tap(row(detail, "好看！").findViewById(R.id.replyContent));
        // Tapping a comment's reply area puts "回复" and that comment's author into the box's hint,
        // and the next comment becomes a reply.
        assertEquals("回复 测试用户：", ((TextView) detail.findViewById(R.id.editText)).getHint().toString());
        enter(detail, R.id.editText, "谢谢");
        waitFor("the reply", () -> holds(x -> x.comments.stream().anyMatch(c -> "谢谢".equals(c.content) && c.parentId == 103)));

        type(detail, R.id.editText, "键盘发送");
        ((TextView) detail.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The keyboard's send action must send the comment, just as enter does.
        waitFor("the comment sent by the keyboard's send key", () -> holds(x -> x.comments.stream().anyMatch(c -> "键盘发送".equals(c.content))));

        tap(row(detail, "真不错").findViewById(R.id.delete));
        waitFor("the comment gone", () -> text(detail, "真不错") == null);
        // A deleted comment stays in the store with its deleted flag set; allMatch would also pass
        // if no comment matched.
        assertTrue(holds(x -> x.comments.stream().filter(c -> "真不错".equals(c.content)).allMatch(c -> c.deleted)));

        // The author is followed at the start, so the first tap unfollows and the second follows
        // again.
        tap(row(detail, "新入手的球鞋").findViewById(R.id.follow));
        waitFor("the unfollow", () -> holds(x -> !x.follows(ME, "10000002")));
        tap(row(detail, "新入手的球鞋").findViewById(R.id.follow));
        waitFor("the follow", () -> holds(x -> x.follows(ME, "10000002")));

        tapText(detail, "分享");
        tapText(detail, "QQ");
        // The QQ share must carry a link built from the moment's productId.
        assertEquals("http://www.sportsapp.example/news?productId=80060001",
                com.tencent.tauth.Tencent.getLastSharedParams().getString("targetUrl"));
        close(feed, detail);

        tap(row(feed, "周末打球去"));
        TraceDetailActivity mine = follow(feed, TraceDetailActivity.class);
        // The moment shows at once from the feed; its detail and gifts are asked for together, and
        // the detail must be in before the like, or the detail already counts it and the answer
        // undoes it.
        waitFor("my moment and its gifts", () -> text(mine, "周末打球去") != null && text(mine, "鞋很好看") != null);
        settle(1000);
        tap(mine.findViewById(R.id.like));
        waitFor("the like", () -> s.likes("80060003") == 1 && "1".contentEquals(((TextView) mine.findViewById(R.id.like)).getText()));
        tap(row(mine, "周末打球去").findViewById(R.id.delete));
        // Deleting a moment asks for confirmation in a dialog first.
        tap(dialog().findViewById(R.id.confirm_button));
        waitFor("the moment deleted", mine::isFinishing);
        assertTrue(s.moments.get("80060003").deleted);
        close(feed, mine);
        // Back on the feed, the deleted moment is gone.
        assertNull(text(feed, "周末打球去"));
    }

    @Test
    public void activityPageShowsHottestAndLatestAndPublishesIntoIt() throws Exception {
        backend();
        gallery("ball.png");
        Store s = BackendServer.state();
        // This moment joins activity 90010001 and is created now, so it leads the latest list
        // while "新入手的球鞋" must lead the hottest.
        Store.Moment newer = new Store.Moment();
        newer.productId = "80060009";
        newer.custNo = "10000003";
        newer.content = "我也来晒";
        newer.gmtCreate = s.now();
        newer.actIds.add("90010001");
        s.moments.put(newer.productId, newer);
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        tapText(feed, "#晒出你的球鞋#");
        EventActivity event = follow(feed, EventActivity.class);
        ViewPager pages = event.findViewById(R.id.viewPager);
        waitFor("the hottest moments", () -> above(shownPage(pages), "新入手的球鞋", "我也来晒"));
        tapText(event, "最新");
        waitFor("the latest moments", () -> above(shownPage(pages), "我也来晒", "新入手的球鞋"));

        tap(event.findViewById(R.id.publishTrace));
        tapText(event, "从相册选择");
        pick(event);
        PublishTraceActivity publish = follow(event, PublishTraceActivity.class);
        // Publishing from an activity's page preselects that activity.
        assertNotNull(text(publish, "晒出你的球鞋"));
        type(publish, R.id.trendContent, "活动里发一条");
        tapText(publish, "发布");
        waitFor("the moment to be published", publish::isFinishing);
        assertTrue(s.moments.values().stream().anyMatch(m -> "活动里发一条".equals(m.content) && m.actIds.contains("90010001")));
    }

    @Test
    public void homeTracePageShowsStarsActivitiesAndRecommendedMoments() {
        backend();
        MainActivity main = discovery();
        signIn();
        home(main);
        waitFor("the home trace page", () -> text(main, "限量球鞋抽签") != null && text(main, "今天的穿搭") != null);
        assertNotNull(text(main, "鉴定师老王"));

        tap(row(main, "今天的穿搭").findViewById(R.id.likeNum));
        // Moment 80060002 starts with one like, so the count reaches 2, and its author 10000003
        // gets a social message of type 2.
        waitFor("the like", () -> BackendServer.state().likes("80060002") == 2);
        assertTrue(BackendServer.socialMessages("10000003").stream().anyMatch(m -> m.msgType == 2));

        tap(row(main, "发布日迹并带上本活动"));
        EventActivity event = follow(main, EventActivity.class);
        waitFor("the activity's moments", () -> text(event, "新入手的球鞋") != null);
    }

    @Test
    public void lotteryJoinsSharesAndShowsWinnersWhenItEnds() {
        backend();
        MainActivity main = discovery();
        signIn();
        home(main);
        waitFor("the lottery", () -> text(main, "限量球鞋抽签") != null);
        tap(row(main, "限量球鞋抽签"));
        LotsActivity lots = follow(main, LotsActivity.class);
        // One person has joined before the tap; after joining, the tag's joins must hold two.
        waitFor("the lottery page", () -> text(lots, "立即参与") != null && text(lots, "1 人参与") != null);

        tapText(lots, "立即参与");
        Store.Tag tag = BackendServer.state().tags.get("90010002");
        waitFor("the joined lottery", () -> text(lots, "分享得抽签码") != null && holds(x -> tag.joins.size() == 2));
        TextView tickets = text(lots, "我的抽签码 1 个");
        ((android.text.style.ClickableSpan[]) ((android.text.Spanned) tickets.getText())
                .getSpans(0, tickets.length(), android.text.style.ClickableSpan.class))[0].onClick(tickets);
        assertNotNull(text(lots, "000002"));
        tapText(lots, "关闭");
        tapText(lots, "分享得抽签码");
        assertNotNull(text(lots, "朋友圈"));
        close(main, lots);

        // Moving endTime a second into the past makes the lottery ended when it opens again, so it
        // shows as drawn.
        tag.endTime = BackendServer.state().now() - 1000;
        tap(row(main, "限量球鞋抽签"));
        LotsActivity ended = follow(main, LotsActivity.class);
        waitFor("the drawn lottery", () -> text(ended, "中奖") != null);
        tapText(ended, "中奖名单");
        WinnerListActivity winners = follow(ended, WinnerListActivity.class);
        waitFor("the winner", () -> text(winners, "0000") != null);
        // The test accepts either outcome: it reads whether the user is on the winner list and
        // expects the matching label.
        boolean won = text(winners, "测试用户") != null;
        assertNotNull(text(ended, won ? "已中奖" : "未中奖"));
    }

    @Test
    public void rankingsShowPopularityAndContribution() {
        backend();
        MainActivity main = discovery();
        signIn();
        home(main);
        waitFor("the stars", () -> text(main, "更多") != null);
        tapText(main, "更多");
        PopularityRankActivity rank = follow(main, PopularityRankActivity.class);
        waitFor("my card and the popularity ranking", () -> text(rank, "人气榜第") != null && text(rank, "小明") != null);
        tapText(rank, "贡献榜");
        ViewPager pages = rank.findViewById(R.id.viewPager);
        waitFor("the contribution ranking", () -> texts(shownPage(pages)).contains("鉴定师老王"));
        tap(row(shownPage(pages), "小红"));
        SocialHomeActivity home = follow(rank, SocialHomeActivity.class);
        waitFor("小红's page", () -> text(home, "潮流穿搭") != null);
    }

    @Test
    public void withoutLoginActionsOpenTheLoginScreenAndChangeNothing() {
        backend();
        MainActivity main = discovery();
        // Without signIn, opening trace leads to the login screen.
        click(main, R.id.trace);
        follow(main, LoginActivity.class);

        home(main);
        waitFor("the recommended moments", () -> text(main, "今天的穿搭") != null);
        tap(row(main, "今天的穿搭").findViewById(R.id.likeNum));
        follow(main, LoginActivity.class);
        tap(row(main, "限量球鞋抽签"));
        LotsActivity lots = follow(main, LotsActivity.class);
        waitFor("the lottery page", () -> text(lots, "立即参与") != null);
        tapText(lots, "立即参与");
        follow(lots, LoginActivity.class);

        tap(row(main, "今天的穿搭"));
        TraceDetailActivity detail = follow(main, TraceDetailActivity.class);
        waitFor("the moment", () -> text(detail, "今天的穿搭") != null);
        tap(detail.findViewById(R.id.like));
        follow(detail, LoginActivity.class);
        tap(detail.findViewById(R.id.editText));
        enter(detail, R.id.editText, "路过");
        follow(detail, LoginActivity.class);

        Store s = BackendServer.state();
        // None of the refused actions changed the store: the like count stays at its seeded 1, the
        // lottery keeps one join and the comment was never stored.
        assertEquals(1, s.likes("80060002"));
        assertEquals(1, s.tags.get("90010002").joins.size());
        assertTrue(s.comments.stream().noneMatch(c -> "路过".equals(c.content)));
    }

    @Test
    public void refusedPhotoUploadShowsTheServersHint() throws Exception {
        backend();
        gallery("shoe.png");
        // The server is set to answer the photo upload on prod/product/files with this hint, and
        // the publish screen must show it as a toast and stay open.
        BackendServer.notice("prod/product/files", "图片违规，请重新选择", 0, null);
        SubscribeTraceActivity feed = moments("周末打球去");
        tapText(feed, "发布");
        tapText(feed, "从相册选择");
        pick(feed);
        PublishTraceActivity publish = follow(feed, PublishTraceActivity.class);
        type(publish, R.id.trendContent, "新鞋到了");
        tapText(publish, "发布");
        waitFor("the upload's answer", () -> toast() != null);
        assertEquals("图片违规，请重新选择", toast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void nothingToPublishAndOverlongCommentsAreRefused() throws Exception {
        backend();
        gallery("one.png");
        SubscribeTraceActivity feed = moments("新入手的球鞋");
        tapText(feed, "发布");
        tapText(feed, "从相册选择");
        pick(feed);
        PublishTraceActivity publish = follow(feed, PublishTraceActivity.class);
        // Removing the only picked photo leaves a text-only moment, which is refused on the spot.
        tap(((ViewGroup) publish.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.delete));
        type(publish, R.id.trendContent, "只有字");
        tapText(publish, "发布");
        assertEquals("照片不能为空哦~", toast());
        assertFalse(publish.isFinishing());
        // The refusal happens before any request, so no dialog may be showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        close(feed, publish);

        tap(row(feed, "新入手的球鞋"));
        TraceDetailActivity detail = follow(feed, TraceDetailActivity.class);
        tap(detail.findViewById(R.id.editText));
        // 501 characters is one over the 500 limit; the store keeps its single comment until a
        // valid one brings it to two.
        enter(detail, R.id.editText, "好".repeat(501));
        waitFor("the refusal", () -> "评论不能超过500个字".equals(toast()));
        assertEquals(1, BackendServer.state().commentsOf("80060001").size());
        enter(detail, R.id.editText, "好看");
        waitFor("the next comment", () -> BackendServer.state().commentsOf("80060001").size() == 2);
    }

    @Test
    public void anActivityWithoutMomentsOffersToPublishFromItsEmptyPage() {
        backend();
        TagsBean tag = new TagsBean();
        tag.setProductId("90010003");
        tag.setName("上期抽签");
        // The activity page is launched directly with a TagsBean extra, so it needs neither the
        // feed nor a sign-in.
        EventActivity event = launch(EventActivity.class, new Intent().putExtra("tagsBean", tag));
        ViewPager pages = event.findViewById(R.id.viewPager);
        // The empty view must exist and also have a click listener before the tap, which opens the
        // photo choice.
        waitFor("the empty page", () -> pages.findViewById(R.id.emptyView) != null
                && pages.findViewById(R.id.emptyView).hasOnClickListeners());
        tap(pages.findViewById(R.id.emptyView));
        assertNotNull(text(event, "从相册选择"));
    }

    /**
     * The app's home page with its trace tab. Nothing hosts HomeFragment in the app any more
     * (MainActivity's pager dropped it), so the test puts it over the main screen as that pager did.
     */
    private static MainActivity home(MainActivity main) {
        HomeFragment home = new HomeFragment();
        // commitNow adds the fragment synchronously, so its views exist when this returns; the
        // visible hint then tells it that it is shown, as a pager would.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        return main;
    }

    /** The page the pager shows (or scrolls to: Robolectric draws no frames to run the scroll). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page sits at currentItem × (width + margin); with width 480, margin 0 and item 1,
            // that is the child whose left is 480.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return pager.getChildAt(i);
            }
        }
        // If no child matches, the pager itself is returned, so lookups then span all of its
        // pages.
        return pager;
    }

    /** The view shows a text holding first, above any text holding second. */
    private static boolean above(View view, String first, String second) {
        List<String> shown = texts(view);
        int a = -1;
        int b = -1;
        // Scanning from the end leaves a and b at the lowest index that matches.
        for (int i = shown.size() - 1; i >= 0; i--) {
            a = shown.get(i).contains(first) ? i : a;
            b = shown.get(i).contains(second) ? i : b;
        }
        // With ["我也来晒 x", "新入手的球鞋"] and first "我也来晒", a=0 and b=1, so this is true; a missing
        // second text also passes, while a missing first text fails.
        return a >= 0 && (b < 0 || a < b);
    }
}
