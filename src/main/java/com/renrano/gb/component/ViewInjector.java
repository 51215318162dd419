/*
 * Declares one inject overload per screen: 62 activities and then 30 fragments, each group sorted
 * alphabetically by class name, with the imports above in the same order. A ViewInjector is
 * obtained from ViewInjectorFactory.createViewInjector with an ActivityModule. Java picks the
 * overload from the argument's compile-time type. A screen that passes itself as this reaches its
 * own method, while a reference typed only as a base class not listed here matches no overload and
 * fails to compile. Every method returns void, so any effect shows on the passed screen or in
 * other state rather than in a return value.
 */
package com.renrano.gb.component;

import com.renrano.gb.view.activity.AddAddressActivity;
import com.renrano.gb.view.activity.AddressActivity;
import com.renrano.gb.view.activity.AlbumBrowserActivity;
import com.renrano.gb.view.activity.AppraiserClubActivity;
import com.renrano.gb.view.activity.AppraiserStatisticsActivity;
import com.renrano.gb.view.activity.BindPhoneActivity;
import com.renrano.gb.view.activity.CartActivity;
import com.renrano.gb.view.activity.ChangeInfoActivity;
import com.renrano.gb.view.activity.ChangePhoneActivity;
import com.renrano.gb.view.activity.ChangePwdActivity;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.CreateChannelActivity;
import com.renrano.gb.view.activity.EditAddressActivity;
import com.renrano.gb.view.activity.EventActivity;
import com.renrano.gb.view.activity.ExchangeAwardActivity;
import com.renrano.gb.view.activity.ExchangeDetailActivity;
import com.renrano.gb.view.activity.FansContributeActivity;
import com.renrano.gb.view.activity.FeedbackActivity;
import com.renrano.gb.view.activity.FocusListActivity;
import com.renrano.gb.view.activity.GoldenShopActivity;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.activity.GoodsSearchDetailActivity;
import com.renrano.gb.view.activity.IdentifyActivity;
import com.renrano.gb.view.activity.IdentifyDetailActivity;
import com.renrano.gb.view.activity.InfoWallActivity;
import com.renrano.gb.view.activity.InviteFriendsActivity;
import com.renrano.gb.view.activity.InviteHistoryActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.LogisticInfoActivity;
import com.renrano.gb.view.activity.LostFindActivity;
import com.renrano.gb.view.activity.LotsActivity;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MyAlbumActivity;
import com.renrano.gb.view.activity.MyChannelActivity;
import com.renrano.gb.view.activity.MyCollectionActivity;
import com.renrano.gb.view.activity.MyCouponActivity;
import com.renrano.gb.view.activity.MyIdentifyActivity;
import com.renrano.gb.view.activity.MyPurseActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.activity.OrderDetailActivity;
import com.renrano.gb.view.activity.PublishIdentifyActivity;
import com.renrano.gb.view.activity.PublishTraceActivity;
import com.renrano.gb.view.activity.PurseHistoryActivity;
import com.renrano.gb.view.activity.ReceivedGiftActivity;
import com.renrano.gb.view.activity.RegisterActivity;
import com.renrano.gb.view.activity.RegisterGuideActivity;
import com.renrano.gb.view.activity.SearchActivity;
import com.renrano.gb.view.activity.SearchDetailActivity;
import com.renrano.gb.view.activity.SelectAddressActivity;
import com.renrano.gb.view.activity.SelectEventActivity;
import com.renrano.gb.view.activity.SettingsActivity;
import com.renrano.gb.view.activity.ShopActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.SplashActivity;
import com.renrano.gb.view.activity.SubmitOrderActivity;
import com.renrano.gb.view.activity.SubscribeTraceActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.activity.UserInfoActivity;
import com.renrano.gb.view.activity.UserTraceActivity;
import com.renrano.gb.view.activity.WaitingIdentifyActivity;
import com.renrano.gb.view.activity.WatchIdentifyActivity;
import com.renrano.gb.view.activity.WinnerListActivity;
import com.renrano.gb.view.fragment.AlertMsgFragment;
import com.renrano.gb.view.fragment.AllOrderFragment;
import com.renrano.gb.view.fragment.ChannelSearchDetailFragment;
import com.renrano.gb.view.fragment.CommentMsgFragment;
import com.renrano.gb.view.fragment.ContributeRankFragment;
import com.renrano.gb.view.fragment.DiscoveryFragment;
import com.renrano.gb.view.fragment.EventMomentsFragment;
import com.renrano.gb.view.fragment.FavouriteRankFragment;
import com.renrano.gb.view.fragment.GoodsSearchDetailFragment;
import com.renrano.gb.view.fragment.HottestChannelFragment;
import com.renrano.gb.view.fragment.InboxMsgFragment;
import com.renrano.gb.view.fragment.InfoCollectionFragment;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.LikeMsgFragment;
import com.renrano.gb.view.fragment.MessageFragment;
import com.renrano.gb.view.fragment.MineFragment;
import com.renrano.gb.view.fragment.MineUnIdentifyFragment;
import com.renrano.gb.view.fragment.MyWishFragment;
import com.renrano.gb.view.fragment.NewestChannelFragment;
import com.renrano.gb.view.fragment.NewsSearchDetailFragment;
import com.renrano.gb.view.fragment.RushIdentifyFragment;
import com.renrano.gb.view.fragment.SendGiftFragment;
import com.renrano.gb.view.fragment.ShopFragment;
import com.renrano.gb.view.fragment.SocialInfoFragment;
import com.renrano.gb.view.fragment.SocialTraceFragment;
import com.renrano.gb.view.fragment.ToPayFragment;
import com.renrano.gb.view.fragment.ToReceiveFragment;
import com.renrano.gb.view.fragment.ToSendFragment;
import com.renrano.gb.view.fragment.TraceFragment;
import com.renrano.gb.view.fragment.UserSearchDetailFragment;

public interface ViewInjector {

    /**
     * Activity overloads run from here down to WinnerListActivity. Adding an activity needs both
     * an import and an overload placed in its alphabetical slot. If a new activity extends one
     * listed here, a call typed as the subclass binds to the parent's overload until the subclass
     * gets its own.
     */
    void inject(AddAddressActivity addAddressActivity);

    /**
     * AddressActivity sorts after AddAddressActivity because uppercase A precedes lowercase r. The
     * two are unrelated overloads, so each call binds to exactly one of them.
     */
    void inject(AddressActivity addressActivity);

    void inject(AlbumBrowserActivity albumBrowserActivity);

    void inject(AppraiserClubActivity appraiserClubActivity);

    void inject(AppraiserStatisticsActivity appraiserStatisticsActivity);

    void inject(BindPhoneActivity bindPhoneActivity);

    void inject(CartActivity cartActivity);

    void inject(ChangeInfoActivity changeInfoActivity);

    void inject(ChangePhoneActivity changePhoneActivity);

    void inject(ChangePwdActivity changePwdActivity);

    void inject(ChannelDetailActivity channelDetailActivity);

    void inject(CreateChannelActivity createChannelActivity);

    void inject(EditAddressActivity editAddressActivity);

    void inject(EventActivity eventActivity);

    void inject(ExchangeAwardActivity exchangeAwardActivity);

    void inject(ExchangeDetailActivity exchangeDetailActivity);

    void inject(FansContributeActivity fansContributeActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(FocusListActivity focusListActivity);

    void inject(GoldenShopActivity goldenShopActivity);

    void inject(GoodsDetailActivity goodsDetailActivity);

    /**
     * GoodsSearchDetailActivity shares its name stem with GoodsSearchDetailFragment further down.
     * They are separate overloads, so importing the wrong class silently changes which method a
     * call binds to.
     */
    void inject(GoodsSearchDetailActivity goodsSearchDetailActivity);

    void inject(IdentifyActivity identifyActivity);

    void inject(IdentifyDetailActivity identifyDetailActivity);

    void inject(InfoWallActivity infoWallActivity);

    void inject(InviteFriendsActivity inviteFriendsActivity);

    void inject(InviteHistoryActivity inviteHistoryActivity);

    void inject(LoginActivity loginActivity);

    void inject(LogisticInfoActivity logisticInfoActivity);

    void inject(LostFindActivity lostFindActivity);

    void inject(LotsActivity lotsActivity);

    /**
     * MainActivity gets no special treatment here; it is one overload among the rest, in
     * alphabetical position.
     */
    void inject(MainActivity mainActivity);

    void inject(MyAlbumActivity myAlbumActivity);

    void inject(MyChannelActivity myChannelActivity);

    void inject(MyCollectionActivity myCollectionActivity);

    void inject(MyCouponActivity myCouponActivity);

    void inject(MyIdentifyActivity myIdentifyActivity);

    void inject(MyPurseActivity myPurseActivity);

    void inject(NewsDetailActivity newsDetailActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(PublishIdentifyActivity publishIdentifyActivity);

    void inject(PublishTraceActivity publishTraceActivity);

    void inject(PurseHistoryActivity purseHistoryActivity);

    void inject(ReceivedGiftActivity receivedGiftActivity);

    void inject(RegisterActivity registerActivity);

    void inject(RegisterGuideActivity registerGuideActivity);

    void inject(SearchActivity searchActivity);

    /**
     * SearchDetailActivity is distinct from the several search-detail fragments below. Each of
     * those fragments needs its own call with its own type, not this one.
     */
    void inject(SearchDetailActivity searchDetailActivity);

    void inject(SelectAddressActivity selectAddressActivity);

    void inject(SelectEventActivity selectEventActivity);

    void inject(SettingsActivity settingsActivity);

    /**
     * ShopActivity has a counterpart overload for ShopFragment among the fragments. Which one runs
     * depends only on the declared type of the argument.
     */
    void inject(ShopActivity shopActivity);

    void inject(SocialHomeActivity socialHomeActivity);

    void inject(SplashActivity splashActivity);

    void inject(SubmitOrderActivity submitOrderActivity);

    void inject(SubscribeTraceActivity subscribeTraceActivity);

    void inject(TraceDetailActivity traceDetailActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(UserTraceActivity userTraceActivity);

    void inject(WaitingIdentifyActivity waitingIdentifyActivity);

    void inject(WatchIdentifyActivity watchIdentifyActivity);

    /**
     * The activity block ends with WinnerListActivity; the fragment overloads follow.
     */
    void inject(WinnerListActivity winnerListActivity);

    /**
     * Fragment overloads start here and run alphabetically to UserSearchDetailFragment. A fragment
     * must pass itself, not its host activity, to reach its own method. Passing the activity would
     * bind to the activity's overload instead.
     */
    void inject(AlertMsgFragment alertMsgFragment);

    void inject(AllOrderFragment allOrderFragment);

    void inject(ChannelSearchDetailFragment channelSearchDetailFragment);

    void inject(CommentMsgFragment commentMsgFragment);

    void inject(ContributeRankFragment contributeRankFragment);

    void inject(DiscoveryFragment discoveryFragment);

    void inject(EventMomentsFragment eventMomentsFragment);

    void inject(FavouriteRankFragment favouriteRankFragment);

    /**
     * GoodsSearchDetailFragment is the fragment twin of GoodsSearchDetailActivity above. The two
     * are kept apart purely by parameter type.
     */
    void inject(GoodsSearchDetailFragment goodsSearchDetailFragment);

    void inject(HottestChannelFragment hottestChannelFragment);

    void inject(InboxMsgFragment inboxMsgFragment);

    void inject(InfoCollectionFragment infoCollectionFragment);

    /**
     * InfoFragment sorts after InfoCollectionFragment because C precedes F at the fifth character.
     * The same rule places MineFragment before MineUnIdentifyFragment.
     */
    void inject(InfoFragment infoFragment);

    void inject(LikeMsgFragment likeMsgFragment);

    void inject(MessageFragment messageFragment);

    void inject(MineFragment mineFragment);

    void inject(MineUnIdentifyFragment mineUnIdentifyFragment);

    void inject(MyWishFragment myWishFragment);

    void inject(NewestChannelFragment newestChannelFragment);

    void inject(NewsSearchDetailFragment newsSearchDetailFragment);

    void inject(RushIdentifyFragment rushIdentifyFragment);

    void inject(SendGiftFragment sendGiftFragment);

    /**
     * ShopFragment mirrors ShopActivity. Both overloads coexist because the parameter types
     * differ, not the method name.
     */
    void inject(ShopFragment shopFragment);

    void inject(SocialInfoFragment socialInfoFragment);

    void inject(SocialTraceFragment socialTraceFragment);

    void inject(ToPayFragment toPayFragment);

    void inject(ToReceiveFragment toReceiveFragment);

    void inject(ToSendFragment toSendFragment);

    /**
     * TraceFragment is a different type from TraceDetailActivity and from the other trace screens,
     * so each needs its own overload.
     */
    void inject(TraceFragment traceFragment);

    /**
     * This is the last overload. A bare inject(null) call against this interface is ambiguous
     * across all 92 methods and will not compile without a cast to one screen type.
     */
    void inject(UserSearchDetailFragment userSearchDetailFragment);
}
