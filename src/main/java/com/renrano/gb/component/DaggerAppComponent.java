/*
 * Builds presenters and list adapters and sets them on the app's activities and fragments through
 * each screen's static ...Injector setters. A caller gets a Builder from builder(), passes the
 * AppComponent with appModule(...), calls build(), then calls createViewInjector with a screen's
 * ActivityModule, and finally calls inject(...) with the screen itself. Presenters are built from
 * the DataManager that AppComponent.getDataManager() returns, and that value is checked for null
 * on every fetch. Adapters, and the few presenters that also take a Context, get the Context from
 * ActivityContextProvider.provideContext on that ActivityModule. No field keeps a built object, so
 * each injection calls its getters again, and for the getters that use constructors every screen
 * gets instances of its own.
 */
package com.renrano.gb.component;

import android.content.Context;

import com.renrano.gb.di.module.ActivityContextProvider;
import com.renrano.gb.di.module.ActivityModule;
import com.renrano.gb.model.adapter.AddressAdapter;
import com.renrano.gb.model.adapter.AppendPicAdapter;
import com.renrano.gb.model.adapter.AppraiserAdapter;
import com.renrano.gb.model.adapter.AppraiserRewardDetailAdapter;
import com.renrano.gb.model.adapter.BestBuyAdapter;
import com.renrano.gb.model.adapter.CartGoodsAdapter;
import com.renrano.gb.model.adapter.ChannelAdapter;
import com.renrano.gb.model.adapter.ChannelRankAdapter;
import com.renrano.gb.model.adapter.CollectionAdapter;
import com.renrano.gb.model.adapter.CommitsAdapter;
import com.renrano.gb.model.adapter.ConversationAdapter;
import com.renrano.gb.model.adapter.CouponAdapter;
import com.renrano.gb.model.adapter.DelegateEventInfoAdapter;
import com.renrano.gb.model.adapter.DelegatePopularityRankAdapter;
import com.renrano.gb.model.adapter.DelegateTraceEventAdapter;
import com.renrano.gb.model.adapter.DeliveryAdapter;
import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.FansContributeAdapter;
import com.renrano.gb.model.adapter.FansContributeAdapter_Factory;
import com.renrano.gb.model.adapter.FocusListAdapter;
import com.renrano.gb.model.adapter.GiftsAdapter;
import com.renrano.gb.model.adapter.GoldenGoodsAdapter;
import com.renrano.gb.model.adapter.GoldenGoodsAdapter_Factory;
import com.renrano.gb.model.adapter.GoodsPicAdapter;
import com.renrano.gb.model.adapter.GoodsTypeAdapter;
import com.renrano.gb.model.adapter.HomeInfoAdapter;
import com.renrano.gb.model.adapter.HotCommitsAdapter;
import com.renrano.gb.model.adapter.IdentifyDetailPicAdapter;
import com.renrano.gb.model.adapter.IdentifyListAdapter;
import com.renrano.gb.model.adapter.IdentifyLogAdapter;
import com.renrano.gb.model.adapter.IdentifyPicAdapter;
import com.renrano.gb.model.adapter.InfoAdapter;
import com.renrano.gb.model.adapter.InviteHistoryAdapter;
import com.renrano.gb.model.adapter.InviteHistoryAdapter_Factory;
import com.renrano.gb.model.adapter.LotsNumAdapter;
import com.renrano.gb.model.adapter.LotsNumAdapter_Factory;
import com.renrano.gb.model.adapter.MessageAdapter;
import com.renrano.gb.model.adapter.MyAlbumAdapter;
import com.renrano.gb.model.adapter.MySocialHomeAlbumAdapter;
import com.renrano.gb.model.adapter.NewsContentAdapter;
import com.renrano.gb.model.adapter.NewsSearchAdapter;
import com.renrano.gb.model.adapter.NewsVideoAdapter;
import com.renrano.gb.model.adapter.OrderAdapter;
import com.renrano.gb.model.adapter.PopularityRankAdapter;
import com.renrano.gb.model.adapter.PurseHistoryAdapter;
import com.renrano.gb.model.adapter.ReceivedGiftsAdapter;
import com.renrano.gb.model.adapter.SelectAddressAdapter;
import com.renrano.gb.model.adapter.SelectEventAdapter;
import com.renrano.gb.model.adapter.ShopBannerAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListTitleAdapter;
import com.renrano.gb.model.adapter.ShopHotNewsAdapter;
import com.renrano.gb.model.adapter.SocialChannelAdapter;
import com.renrano.gb.model.adapter.SocialMsgAdapter;
import com.renrano.gb.model.adapter.SubmitOrderGoodsAdapter;
import com.renrano.gb.model.adapter.TraceDetailContentAdapter;
import com.renrano.gb.model.adapter.TraceDetailVideoAdapter;
import com.renrano.gb.model.adapter.TracePopularityRankAdapter;
import com.renrano.gb.model.adapter.UserSearchAdapter;
import com.renrano.gb.model.adapter.WatchIdentifyAdapter;
import com.renrano.gb.model.adapter.WinnerListAdapter;
import com.renrano.gb.model.adapter.WinnerListAdapter_Factory;
import com.renrano.gb.model.adapter.WishListAdapter;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.mvp.AdmirePresenter;
import com.renrano.gb.mvp.FansRankingPresenter;
import com.renrano.gb.mvp.FansTracePresenter;
import com.renrano.gb.mvp.HomePresenter;
import com.renrano.gb.mvp.IdentifyPaymentPresenter;
import com.renrano.gb.mvp.IdentifyPricePresenter;
import com.renrano.gb.mvp.MomentRankingPresenter;
import com.renrano.gb.mvp.OrderListPresenter;
import com.renrano.gb.mvp.SocialMessagePresenter;
import com.renrano.gb.mvp.SystemMessagePresenter;
import com.renrano.gb.mvp.TraceRecommendPresenter;
import com.renrano.gb.mvp.UnreadPresenter;
import com.renrano.gb.mvp.UserImagePresenter;
import com.renrano.gb.presenter.AccountPresenter;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.presenter.AppraiserPresenter;
import com.renrano.gb.presenter.AppraiserPresenter2;
import com.renrano.gb.presenter.AppraisalPresenter;
import com.renrano.gb.presenter.AppraisalPresenter2;
import com.renrano.gb.presenter.ArticlePresenter;
import com.renrano.gb.presenter.ArticlePresenter2;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.BindPresenter;
import com.renrano.gb.presenter.BindPresenterFactory;
import com.renrano.gb.presenter.CartPresenter;
import com.renrano.gb.presenter.ChannelOpinionPresenter;
import com.renrano.gb.presenter.ChannelPresenter;
import com.renrano.gb.presenter.ChannelPresenter2;
import com.renrano.gb.presenter.ChannelRankingPresenter;
import com.renrano.gb.presenter.CollectionPresenter;
import com.renrano.gb.presenter.ConsumeRecordPresenter;
import com.renrano.gb.presenter.DeleteImagesPresenter;
import com.renrano.gb.presenter.EmptyPresenter;
import com.renrano.gb.presenter.ExchangeCmdsPresenter;
import com.renrano.gb.presenter.ExchangeCmdsPresenter_Factory;
import com.renrano.gb.presenter.ExchangeOrderPresenter;
import com.renrano.gb.presenter.ExchangeOrderPresenter_Factory;
import com.renrano.gb.presenter.FollowPresenter;
import com.renrano.gb.presenter.GiftPresenter;
import com.renrano.gb.presenter.GoldenGoodsPresenter;
import com.renrano.gb.presenter.GoodsSearchPresenter;
import com.renrano.gb.presenter.IdentifyEntryPresenter;
import com.renrano.gb.presenter.IdentifyPublishPresenter;
import com.renrano.gb.presenter.IdentifyPublishPresenter2;
import com.renrano.gb.presenter.IdentifyUpdatePresenter;
import com.renrano.gb.presenter.InviteHistoryPresenter;
import com.renrano.gb.presenter.InviteHistoryPresenterFactory;
import com.renrano.gb.presenter.LoginPresenter;
import com.renrano.gb.presenter.LoginPresenterFactory;
import com.renrano.gb.presenter.LogisticPresenter;
import com.renrano.gb.presenter.LogoutPresenter;
import com.renrano.gb.presenter.LotsWinnerPresenter;
import com.renrano.gb.presenter.MomentPresenter;
import com.renrano.gb.presenter.MomentPublishPresenter;
import com.renrano.gb.presenter.MomentTracePresenter;
import com.renrano.gb.presenter.NewsPresenter;
import com.renrano.gb.presenter.NewsSearchPresenter;
import com.renrano.gb.presenter.OpinionPresenter;
import com.renrano.gb.presenter.OrderDetailPresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.OrderPresenter;
import com.renrano.gb.presenter.ProductPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.presenter.ReplyPresenter;
import com.renrano.gb.presenter.ResetPasswordPresenter;
import com.renrano.gb.presenter.RewardOrderPresenter;
import com.renrano.gb.presenter.SearchShowPresenter;
import com.renrano.gb.presenter.SocialFollowPresenter;
import com.renrano.gb.presenter.SocialHomeImagePresenter;
import com.renrano.gb.presenter.SocialPresenter;
import com.renrano.gb.presenter.SplashPresenter;
import com.renrano.gb.presenter.SplashPresenterFactory;
import com.renrano.gb.presenter.StatisticsPresenter;
import com.renrano.gb.presenter.TagPresenter;
import com.renrano.gb.presenter.TagsPresenter;
import com.renrano.gb.presenter.UserInfoPresenter;
import com.renrano.gb.presenter.UserPresenter;
import com.renrano.gb.presenter.UserSearchPresenter;
import com.renrano.gb.presenter.ViewOnlyPresenter;
import com.renrano.gb.presenter.VoucherPresenter;
import com.renrano.gb.presenter.WishPresenter;
import com.renrano.gb.view.activity.AddAddressActivity;
import com.renrano.gb.view.activity.AddAddressActivityInjector;
import com.renrano.gb.view.activity.AddressActivity;
import com.renrano.gb.view.activity.AddressActivityInjector;
import com.renrano.gb.view.activity.AlbumBrowserActivity;
import com.renrano.gb.view.activity.AlbumBrowserActivityInjector;
import com.renrano.gb.view.activity.AppraiserClubActivity;
import com.renrano.gb.view.activity.AppraiserClubActivityInjector;
import com.renrano.gb.view.activity.AppraiserStatisticsActivity;
import com.renrano.gb.view.activity.AppraiserStatisticsActivityInjector;
import com.renrano.gb.view.activity.BindPhoneActivity;
import com.renrano.gb.view.activity.BindPhoneActivityInjector;
import com.renrano.gb.view.activity.CartActivity;
import com.renrano.gb.view.activity.CartActivityInjector;
import com.renrano.gb.view.activity.ChangeInfoActivity;
import com.renrano.gb.view.activity.ChangeInfoActivityInjector;
import com.renrano.gb.view.activity.ChangePhoneActivity;
import com.renrano.gb.view.activity.ChangePhoneActivityInjector;
import com.renrano.gb.view.activity.ChangePwdActivity;
import com.renrano.gb.view.activity.ChangePwdActivityInjector;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.ChannelDetailActivityInjector;
import com.renrano.gb.view.activity.CreateChannelActivity;
import com.renrano.gb.view.activity.CreateChannelActivityInjector;
import com.renrano.gb.view.activity.EditAddressActivity;
import com.renrano.gb.view.activity.EditAddressActivityInjector;
import com.renrano.gb.view.activity.EventActivity;
import com.renrano.gb.view.activity.ExchangeAwardActivity;
import com.renrano.gb.view.activity.ExchangeAwardActivityInjector;
import com.renrano.gb.view.activity.ExchangeDetailActivity;
import com.renrano.gb.view.activity.ExchangeDetailActivityInjector;
import com.renrano.gb.view.activity.FansContributeActivity;
import com.renrano.gb.view.activity.FansContributeActivityInjector;
import com.renrano.gb.view.activity.FeedbackActivity;
import com.renrano.gb.view.activity.FeedbackActivityInjector;
import com.renrano.gb.view.activity.FocusListActivity;
import com.renrano.gb.view.activity.FocusListActivityInjector;
import com.renrano.gb.view.activity.GoldenShopActivity;
import com.renrano.gb.view.activity.GoldenShopActivityInjector;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.activity.GoodsDetailActivityInjector;
import com.renrano.gb.view.activity.GoodsSearchDetailActivity;
import com.renrano.gb.view.activity.GoodsSearchDetailActivityInjector;
import com.renrano.gb.view.activity.IdentifyActivity;
import com.renrano.gb.view.activity.IdentifyActivityInjector;
import com.renrano.gb.view.activity.IdentifyDetailActivity;
import com.renrano.gb.view.activity.IdentifyDetailActivityInjector;
import com.renrano.gb.view.activity.InfoWallActivity;
import com.renrano.gb.view.activity.InfoWallActivityInjector;
import com.renrano.gb.view.activity.InviteFriendsActivity;
import com.renrano.gb.view.activity.InviteHistoryActivity;
import com.renrano.gb.view.activity.InviteHistoryActivityInjector;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.LoginActivityInjector;
import com.renrano.gb.view.activity.LogisticInfoActivity;
import com.renrano.gb.view.activity.LogisticInfoActivityInjector;
import com.renrano.gb.view.activity.LostFindActivity;
import com.renrano.gb.view.activity.LostFindActivityInjector;
import com.renrano.gb.view.activity.LotsActivity;
import com.renrano.gb.view.activity.LotsActivityInjector;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MainActivityInjector;
import com.renrano.gb.view.activity.MyAlbumActivity;
import com.renrano.gb.view.activity.MyAlbumActivityInjector;
import com.renrano.gb.view.activity.MyChannelActivity;
import com.renrano.gb.view.activity.MyChannelActivityInjector;
import com.renrano.gb.view.activity.MyCollectionActivity;
import com.renrano.gb.view.activity.MyCouponActivity;
import com.renrano.gb.view.activity.MyCouponActivityInjector;
import com.renrano.gb.view.activity.MyIdentifyActivity;
import com.renrano.gb.view.activity.MyIdentifyActivityInjector;
import com.renrano.gb.view.activity.MyPurseActivity;
import com.renrano.gb.view.activity.MyPurseActivityInjector;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.activity.NewsDetailActivityInjector;
import com.renrano.gb.view.activity.OrderDetailActivity;
import com.renrano.gb.view.activity.OrderDetailActivityInjector;
import com.renrano.gb.view.activity.PublishIdentifyActivity;
import com.renrano.gb.view.activity.PublishIdentifyActivityInjector;
import com.renrano.gb.view.activity.PublishTraceActivity;
import com.renrano.gb.view.activity.PublishTraceActivityInjector;
import com.renrano.gb.view.activity.PurseHistoryActivity;
import com.renrano.gb.view.activity.PurseHistoryActivityInjector;
import com.renrano.gb.view.activity.ReceivedGiftActivity;
import com.renrano.gb.view.activity.ReceivedGiftActivityInjector;
import com.renrano.gb.view.activity.RegisterActivity;
import com.renrano.gb.view.activity.RegisterActivityInjector;
import com.renrano.gb.view.activity.RegisterGuideActivity;
import com.renrano.gb.view.activity.RegisterGuideActivityInjector;
import com.renrano.gb.view.activity.SearchActivity;
import com.renrano.gb.view.activity.SearchActivityInjector;
import com.renrano.gb.view.activity.SearchDetailActivity;
import com.renrano.gb.view.activity.SelectAddressActivity;
import com.renrano.gb.view.activity.SelectAddressActivityInjector;
import com.renrano.gb.view.activity.SelectEventActivity;
import com.renrano.gb.view.activity.SelectEventActivityInjector;
import com.renrano.gb.view.activity.SettingsActivity;
import com.renrano.gb.view.activity.SettingsActivityInjector;
import com.renrano.gb.view.activity.ShopActivity;
import com.renrano.gb.view.activity.ShopActivityInjector;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.SocialHomeActivityInjector;
import com.renrano.gb.view.activity.SplashActivity;
import com.renrano.gb.view.activity.SplashActivityInjector;
import com.renrano.gb.view.activity.SubmitOrderActivity;
import com.renrano.gb.view.activity.SubmitOrderActivityInjector;
import com.renrano.gb.view.activity.SubscribeTraceActivity;
import com.renrano.gb.view.activity.SubscribeTraceActivityInjector;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.activity.TraceDetailActivityInjector;
import com.renrano.gb.view.activity.UserInfoActivity;
import com.renrano.gb.view.activity.UserInfoActivityInjector;
import com.renrano.gb.view.activity.UserTraceActivity;
import com.renrano.gb.view.activity.UserTraceActivityInjector;
import com.renrano.gb.view.activity.WaitingIdentifyActivity;
import com.renrano.gb.view.activity.WaitingIdentifyActivityInjector;
import com.renrano.gb.view.activity.WatchIdentifyActivity;
import com.renrano.gb.view.activity.WatchIdentifyActivityInjector;
import com.renrano.gb.view.activity.WinnerListActivity;
import com.renrano.gb.view.activity.WinnerListActivityInjector;
import com.renrano.gb.view.fragment.AlertMsgFragment;
import com.renrano.gb.view.fragment.AlertMsgFragmentInjector;
import com.renrano.gb.view.fragment.AllOrderFragment;
import com.renrano.gb.view.fragment.AllOrderFragmentInjector;
import com.renrano.gb.view.fragment.ChannelSearchDetailFragment;
import com.renrano.gb.view.fragment.ChannelSearchDetailFragmentInjector;
import com.renrano.gb.view.fragment.CommentMsgFragment;
import com.renrano.gb.view.fragment.CommentMsgFragmentInjector;
import com.renrano.gb.view.fragment.ContributeRankFragment;
import com.renrano.gb.view.fragment.ContributeRankFragmentInjector;
import com.renrano.gb.view.fragment.DiscoveryFragment;
import com.renrano.gb.view.fragment.DiscoveryFragmentInjector;
import com.renrano.gb.view.fragment.EventMomentsFragment;
import com.renrano.gb.view.fragment.EventMomentsFragmentInjector;
import com.renrano.gb.view.fragment.FavouriteRankFragment;
import com.renrano.gb.view.fragment.FavouriteRankFragmentInjector;
import com.renrano.gb.view.fragment.GoodsSearchDetailFragment;
import com.renrano.gb.view.fragment.GoodsSearchDetailFragmentInjector;
import com.renrano.gb.view.fragment.HottestChannelFragment;
import com.renrano.gb.view.fragment.HottestChannelFragmentInjector;
import com.renrano.gb.view.fragment.InboxMsgFragment;
import com.renrano.gb.view.fragment.InboxMsgFragmentInjector;
import com.renrano.gb.view.fragment.InfoCollectionFragment;
import com.renrano.gb.view.fragment.InfoCollectionFragmentInjector;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.InfoFragmentInjector;
import com.renrano.gb.view.fragment.LikeMsgFragment;
import com.renrano.gb.view.fragment.LikeMsgFragmentInjector;
import com.renrano.gb.view.fragment.MessageFragment;
import com.renrano.gb.view.fragment.MessageFragmentInjector;
import com.renrano.gb.view.fragment.MineFragment;
import com.renrano.gb.view.fragment.MineFragmentInjector;
import com.renrano.gb.view.fragment.MineUnIdentifyFragment;
import com.renrano.gb.view.fragment.MineUnIdentifyFragmentInjector;
import com.renrano.gb.view.fragment.MyWishFragment;
import com.renrano.gb.view.fragment.MyWishFragmentInjector;
import com.renrano.gb.view.fragment.NewestChannelFragment;
import com.renrano.gb.view.fragment.NewestChannelFragmentInjector;
import com.renrano.gb.view.fragment.NewsSearchDetailFragment;
import com.renrano.gb.view.fragment.NewsSearchDetailFragmentInjector;
import com.renrano.gb.view.fragment.RushIdentifyFragment;
import com.renrano.gb.view.fragment.RushIdentifyFragmentInjector;
import com.renrano.gb.view.fragment.SendGiftFragment;
import com.renrano.gb.view.fragment.SendGiftFragmentInjector;
import com.renrano.gb.view.fragment.ShopFragment;
import com.renrano.gb.view.fragment.ShopFragmentInjector;
import com.renrano.gb.view.fragment.SocialInfoFragment;
import com.renrano.gb.view.fragment.SocialInfoFragmentInjector;
import com.renrano.gb.view.fragment.SocialTraceFragment;
import com.renrano.gb.view.fragment.SocialTraceFragmentInjector;
import com.renrano.gb.view.fragment.ToPayFragment;
import com.renrano.gb.view.fragment.ToPayFragmentInjector;
import com.renrano.gb.view.fragment.ToReceiveFragment;
import com.renrano.gb.view.fragment.ToReceiveFragmentInjector;
import com.renrano.gb.view.fragment.ToSendFragment;
import com.renrano.gb.view.fragment.ToSendFragmentInjector;
import com.renrano.gb.view.fragment.TraceFragment;
import com.renrano.gb.view.fragment.TraceFragmentInjector;
import com.renrano.gb.view.fragment.UserSearchDetailFragment;
import com.renrano.gb.view.fragment.UserSearchDetailFragmentInjector;

import dagger.internal.Preconditions;

/**
 * Implements ViewInjectorFactory by holding one AppComponent and handing out ViewInjectorImpl
 * objects that read from it. The constructor is private, so the only way to get an instance is
 * Builder.build(), which refuses to run without an AppComponent.
 */
public final class DaggerAppComponent implements ViewInjectorFactory {
  /**
   * The source of every DataManager handed to presenters, LoginActivity and InboxMsgFragment. It
   * is written once in initialize() and read from the inner class through DaggerAppComponent.this.
   * Because Builder.build() rejects a missing value, it is non-null whenever a ViewInjectorImpl
   * can reach it.
   */
  private AppComponent appModule;

  /**
   * Reachable only from Builder.build(), which has already checked that the builder carries an
   * AppComponent, so this constructor does no validation of its own.
   */
  private DaggerAppComponent(Builder builder) {

    // After this returns, calling appModule(...) again on the same Builder does not change this
    // component. Only the reference value was copied, so a later build() would produce a second,
    // independent component.
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with no AppComponent set. Calling build() on it before
   * appModule(...) throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's AppComponent reference into the field. No null check is repeated here
   * because build() performs it just before constructing the component.
   */
  private void initialize(final Builder builder) {
    this.appModule = builder.appModuleBuilder;
  }

  /**
   * Returns a new ViewInjectorImpl on every call and keeps no record of it. Two calls with the
   * same ActivityModule therefore give two injectors that build separate objects but read the same
   * AppComponent. A null module fails at once with NullPointerException from the inner
   * constructor.
   */
  @Override
  public ViewInjector createViewInjector(ActivityModule activityModule) {
    return new ViewInjectorImpl(activityModule);
  }

  /**
   * An inner class rather than a static one, so its getters can reach the outer appModule through
   * DaggerAppComponent.this. It pairs one ActivityModule, the Context source, with the
   * component-wide AppComponent, the DataManager source. Each public inject(...) forwards to a
   * private injectX method. That method calls static setters on the matching ...Injector class
   * with objects the getters below build on the spot.
   */
  private final class ViewInjectorImpl implements ViewInjector {
    /**
     * Fixed at construction and never null afterwards. Every adapter getter, and the presenter
     * getters that take a Context, pass it to ActivityContextProvider.provideContext each time
     * they run, rather than resolving the Context once.
     */
    private final ActivityModule activityModule;

    private ViewInjectorImpl(ActivityModule activityModule) {

      // Checked here so that a missing module shows up at createViewInjector, instead of later at
      // the first adapter or Context lookup deep inside an inject call.
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    /**
     * Used only by injectTraceFragment, as that fragment's rank adapter. Like every adapter getter
     * in this class, it resolves the Context again on each call and keeps no reference to the
     * adapter it returns.
     */
    private DelegatePopularityRankAdapter getDelegatePopularityRankAdapter() {
      return new DelegatePopularityRankAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    /**
     * Only NewsDetailActivity gets one, as its content adapter. The video, hot-comment and comment
     * adapters it receives next to this one come from separate getters, each with its own Context
     * lookup.
     */
    private NewsContentAdapter getNewsContentAdapter() {
      return new NewsContentAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    /**
     * Built solely for WatchIdentifyActivity. The constructor takes nothing but the Context
     * resolved from this injector's ActivityModule, so the adapter has no DataManager of its own.
     */
    private WatchIdentifyAdapter getWatchIdentifyAdapter() {
      return new WatchIdentifyAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    /**
     * TraceFragment is the only consumer, using it as its trace-event adapter. It is one of the
     * three distinct adapters set on that fragment, and the three are built independently in
     * setter order.
     */
    private DelegateTraceEventAdapter getDelegateTraceEventAdapter() {
      return new DelegateTraceEventAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    /**
     * Paired with getNewsSearchPresenter when NewsSearchDetailFragment is injected. The adapter
     * gets the Context and the presenter gets the DataManager, so neither receives the other's
     * dependency from here.
     */
    private NewsSearchAdapter getNewsSearchAdapter() {
      return new NewsSearchAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AppraisalPresenter2 getAppraisalPresenter2() {
      // Fetches the DataManager from the outer AppComponent. A null result is turned into
      // NullPointerException with the quoted message, and the same guard precedes every presenter
      // constructor in this class. WatchIdentifyActivity is the only consumer, using it as its
      // list presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new AppraisalPresenter2(d);
    }

    /**
     * Only LogisticInfoActivity receives it, beside a LogisticPresenter. OrderDetailActivity also
     * gets a LogisticPresenter but no DeliveryAdapter, so changing this getter affects one screen.
     */
    private DeliveryAdapter getDeliveryAdapter() {
      return new DeliveryAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private NewsSearchPresenter getNewsSearchPresenter() {
      // Used only for NewsSearchDetailFragment. The presenter is built after the DataManager check
      // succeeds, so a null DataManager means no NewsSearchPresenter is ever constructed.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new NewsSearchPresenter(d);
    }

    private WinnerListAdapter getWinnerListAdapter() {
      // Goes through WinnerListAdapter_Factory.newWinnerListAdapter instead of a direct
      // constructor call. The factory receives the same Context the other adapter getters pass to
      // constructors, and its result goes to WinnerListActivity unchanged.
      return WinnerListAdapter_Factory.newWinnerListAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private IdentifyPricePresenter getIdentifyPricePresenter() {
      // DiscoveryFragment is the only consumer and stores it through injectBannerPresenter. Its
      // other presenter comes from getUserPresenter with a separate DataManager fetch.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new IdentifyPricePresenter(d);
    }

    private NewsVideoAdapter getNewsVideoAdapter() {
      // Supplies NewsDetailActivity's video adapter, the second of the five objects set on that
      // screen.
      return new NewsVideoAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private WishListAdapter getWishListAdapter() {
      // Set on MyWishFragment together with a WishPresenter. Each injection of that fragment gets
      // a new adapter, so list state does not carry over between fragment instances through this
      // class.
      return new WishListAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private EventAdapter getEventAdapter() {
      // The most widely used adapter type here. SocialHomeActivity, SubscribeTraceActivity,
      // UserTraceActivity, EventMomentsFragment and SocialTraceFragment each receive one. Each of
      // those five injections calls this getter again, so no two of them share an EventAdapter
      // instance from this class.
      return new EventAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AccountPresenter getAccountPresenter() {
      // Consumed only by SettingsActivity, through injectSessionPresenter. The other presenter on
      // that screen is a LogoutPresenter fetched with its own DataManager lookup.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new AccountPresenter(d);
    }

    private WishPresenter getWishPresenter() {
      // MyWishFragment's presenter. It is built before the wish list adapter, so a null
      // DataManager stops the injection before any adapter Context is resolved.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new WishPresenter(d);
    }

    private MomentPresenter getMomentPresenter() {
      // Used only by EventMomentsFragment. Its companion adapter comes from getEventAdapter, the
      // getter shared by five screens.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new MomentPresenter(d);
    }

    private OrderAdapter getOrderAdapter() {
      // AllOrderFragment, ToPayFragment, ToReceiveFragment and ToSendFragment each take one,
      // always paired with a new OrderListPresenter. Four fragments injected in a row means four
      // separate adapters and four Context lookups.
      return new OrderAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ExchangeOrderPresenter getExchangeOrderPresenter() {
      // Calls the factory method ExchangeOrderPresenter_Factory.newInstance with the checked
      // DataManager inline rather than through a local. A null DataManager still throws before the
      // factory runs. ExchangeAwardActivity is the only consumer.
      return ExchangeOrderPresenter_Factory.newInstance(Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderDetailPresenter getOrderDetailPresenter() {
      // Becomes OrderDetailActivity's second presenter. The first is a LogisticPresenter, and each
      // has its own DataManager fetch.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new OrderDetailPresenter(d);
    }

    private ExchangeCmdsPresenter getExchangeCmdsPresenter() {
      // Same shape as getExchangeOrderPresenter, but through
      // ExchangeCmdsPresenter_Factory.newInstance. Only ExchangeDetailActivity receives the
      // result, via injectDetailCmdsPresenter.
      return ExchangeCmdsPresenter_Factory.newInstance(Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderListPresenter getOrderListPresenter() {
      // Shared by the four order-list fragments: AllOrder, ToPay, ToReceive and ToSend. Because a
      // new presenter is made for each, loading one tab's list cannot touch another tab's
      // presenter state through this class.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new OrderListPresenter(d);
    }

    private FansContributeAdapter getFansContributeAdapter() {
      // Built through FansContributeAdapter_Factory.newFansContributeAdapter with the resolved
      // Context. It is used only by FansContributeActivity, next to a FansRankingPresenter.
      return FansContributeAdapter_Factory.newFansContributeAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ResetPasswordPresenter getResetPasswordPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Two screens use this type: ChangePwdActivity and LostFindActivity. Each gets its own
      // instance, set through injectChangePwdPresenter and injectLostFindPresenter respectively.
      return new ResetPasswordPresenter(d);
    }

    private FansRankingPresenter getFansRankingPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Only FansContributeActivity receives it, through injectMPresenter, before its adapter is
      // set.
      return new FansRankingPresenter(d);
    }

    private OrderPayPresenter getOrderPayPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Handed to four screens under different setter names. AppraiserClubActivity uses
      // injectAppraiserClubRewardPresenter, IdentifyDetailActivity uses injectTransferPresenter,
      // MyPurseActivity uses injectMyPurseSecondPresenter and PublishIdentifyActivity uses
      // injectPublishIdentifyRewardPresenter. Changing its constructor affects all four.
      return new OrderPayPresenter(d);
    }

    private OpinionPresenter getOpinionPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // FeedbackActivity's presenter. CreateChannelActivity uses ChannelOpinionPresenter instead,
      // a separate type with its own getter.
      return new OpinionPresenter(d);
    }

    private PopularityRankAdapter getPopularityRankAdapter() {
      // ContributeRankFragment and FavouriteRankFragment both take this adapter, each paired with
      // a MomentRankingPresenter, so the two rank fragments are wired identically.
      return new PopularityRankAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private FocusListAdapter getFocusListAdapter() {
      // Used only by FocusListActivity, whose presenter is a SocialFollowPresenter.
      return new FocusListAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private MomentRankingPresenter getMomentRankingPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // The presenter for both rank fragments, ContributeRankFragment and FavouriteRankFragment.
      // Each fragment gets a separate instance.
      return new MomentRankingPresenter(d);
    }

    private SocialFollowPresenter getSocialFollowPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Set on FocusListActivity before its FocusListAdapter. A null DataManager aborts the
      // injection before the adapter's Context is looked up.
      return new SocialFollowPresenter(d);
    }

    private IdentifyPublishPresenter getIdentifyPublishPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // PublishIdentifyActivity's main presenter. IdentifyDetailActivity uses
      // IdentifyPublishPresenter2 from a separate getter instead.
      return new IdentifyPublishPresenter(d);
    }

    private ViewOnlyPresenter getViewOnlyPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Goes to PublishTraceActivity through injectMomentPresenter, while that screen's
      // injectPresenter receives a MomentPublishPresenter.
      return new ViewOnlyPresenter(d);
    }

    private MomentPublishPresenter getMomentPublishPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // PublishTraceActivity's primary presenter. It is set first, ahead of the ViewOnlyPresenter
      // and the picture adapter.
      return new MomentPublishPresenter(d);
    }

    /**
     * Builds the mvp GiftPresenter. Only SendGiftFragment uses it.
     */
    private com.renrano.gb.mvp.GiftPresenter getMvpGiftPresenter() {
      // The class is written with its full package name because the simple name GiftPresenter is
      // already taken by the imported presenter.GiftPresenter. That other class is what
      // getGiftPresenter builds for ReceivedGiftActivity.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new com.renrano.gb.mvp.GiftPresenter(d);
    }

    private PurseHistoryAdapter getPurseHistoryAdapter() {
      // Only PurseHistoryActivity uses it, beside a ConsumeRecordPresenter.
      return new PurseHistoryAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ConsumeRecordPresenter getConsumeRecordPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // PurseHistoryActivity's presenter, and the only consumer of this type in the class.
      return new ConsumeRecordPresenter(d);
    }

    private GiftsAdapter getGiftsAdapter() {
      // TraceDetailActivity's gifts adapter, the fifth of the six objects set on that screen.
      return new GiftsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private GoldenGoodsAdapter getGoldenGoodsAdapter() {
      // Obtained through GoldenGoodsAdapter_Factory.newGoldenGoodsAdapter rather than a
      // constructor. GoldenShopActivity is its sole consumer.
      return GoldenGoodsAdapter_Factory.newGoldenGoodsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ReceivedGiftsAdapter getReceivedGiftsAdapter() {
      // ReceivedGiftActivity's adapter, paired with the presenter-package GiftPresenter, not the
      // mvp one.
      return new ReceivedGiftsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private GoldenGoodsPresenter getGoldenGoodsPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // GoldenShopActivity's main presenter, set through injectMPresenter. A BalancePresenter is
      // set on the same screen afterwards with a separate DataManager fetch.
      return new GoldenGoodsPresenter(d);
    }

    private RechargePresenter getRechargePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Shared by four screens under different setter names. AppraiserClubActivity uses
      // injectAppraiserClubListPresenter, IdentifyDetailActivity uses injectPayPresenter,
      // MyPurseActivity uses injectMyPurseThirdPresenter and PublishIdentifyActivity uses
      // injectPublishIdentifyListPresenter.
      return new RechargePresenter(d);
    }

    private ProductPresenter getProductPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Only GoodsDetailActivity receives it, and it is that screen's single injected object.
      return new ProductPresenter(d);
    }

    private IdentifyEntryPresenter getIdentifyEntryPresenter() {
      // One of three presenters here that also take a Context. The Context is resolved first, so
      // the ActivityModule is consulted even when the DataManager check that follows fails.
      // RegisterActivity is the only consumer.
      Context c = ActivityContextProvider.provideContext(activityModule);
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new IdentifyEntryPresenter(c, d);
    }

    private GoodsPicAdapter getGoodsPicAdapter() {
      // LotsActivity's picture adapter, set after the LotsNumAdapter, which comes from a factory
      // method.
      return new GoodsPicAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private RewardOrderPresenter getRewardOrderPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Set on two screens: AppraiserClubActivity through injectAppraiserClubAdapterPresenter and
      // IdentifyDetailActivity through injectRewardPresenter.
      return new RewardOrderPresenter(d);
    }

    private GoodsTypeAdapter getGoodsTypeAdapter() {
      // ShopActivity and ShopFragment each receive one. Their setters are named
      // injectGoodsTypeAdapter on both classes.
      return new GoodsTypeAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private GoodsSearchPresenter getGoodsSearchPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Used by GoodsSearchDetailActivity and GoodsSearchDetailFragment, both times paired with a
      // ShopGoodsListAdapter.
      return new GoodsSearchPresenter(d);
    }

    private IdentifyUpdatePresenter getIdentifyUpdatePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // WaitingIdentifyActivity's second presenter, after a StatisticsPresenter.
      return new IdentifyUpdatePresenter(d);
    }

    private SearchShowPresenter getSearchShowPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // SearchActivity's only injected object.
      return new SearchShowPresenter(d);
    }

    private HomeInfoAdapter getHomeInfoAdapter() {
      // InfoFragment's adapter, paired with the mvp-package ArticlePresenter.
      return new HomeInfoAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private SelectAddressAdapter getSelectAddressAdapter() {
      // Used only by SelectAddressActivity. AddressActivity uses the separate AddressAdapter type,
      // although both screens get an AddressPresenter.
      return new SelectAddressAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private HotCommitsAdapter getHotCommitsAdapter() {
      // NewsDetailActivity's hot-comments adapter. Regular comments use CommitsAdapter from a
      // separate getter.
      return new HotCommitsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private SelectEventAdapter getSelectEventAdapter() {
      // SelectEventActivity's adapter, paired with a TagsPresenter.
      return new SelectEventAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    /**
     * Builds the mvp ArticlePresenter. Only InfoFragment uses it.
     */
    private com.renrano.gb.mvp.ArticlePresenter getMvpArticlePresenter() {
      // Written with its full package name because ArticlePresenter is already imported from the
      // presenter package. InfoFragment receives this mvp one, and ChannelDetailActivity gets the
      // other through getArticlePresenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new com.renrano.gb.mvp.ArticlePresenter(d);
    }

    private TagsPresenter getTagsPresenter() {
      // SelectEventActivity's presenter. LotsActivity uses TagPresenter, a different type with a
      // similar name, built by getTagPresenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new TagsPresenter(d);
    }

    private IdentifyDetailPicAdapter getIdentifyDetailPicAdapter() {
      // IdentifyDetailActivity's origin-picture adapter, the first of its three adapters.
      return new IdentifyDetailPicAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private LogoutPresenter getLogoutPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Goes to SettingsActivity through injectUserPresenter, ahead of the AccountPresenter for
      // its session presenter.
      return new LogoutPresenter(d);
    }

    private AddressAdapter getAddressAdapter() {
      // Only AddressActivity receives this adapter. The other address screens either have no
      // adapter or use SelectAddressAdapter.
      return new AddressAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private IdentifyPublishPresenter2 getIdentifyPublishPresenter2() {
      // IdentifyDetailActivity's detail presenter, set first among that screen's eight objects.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new IdentifyPublishPresenter2(d);
    }

    private ShopBannerAdapter getShopBannerAdapter() {
      // Both ShopActivity and ShopFragment start their adapter list with one of these, right after
      // their HomePresenter.
      return new ShopBannerAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AddressPresenter getAddressAdapterModel() {
      // Despite the name, this returns an AddressPresenter. Five screens use it:
      // AddAddressActivity, AddressActivity, EditAddressActivity, SelectAddressActivity and
      // SubmitOrderActivity. Renaming it touches only this class, since it is private.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new AddressPresenter(d);
    }

    /**
     * Every private injectX method returns the object it was passed. The public inject(...)
     * callers ignore that return value, so the setter calls are what matter.
     */
    private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
      AddAddressActivityInjector.injectAddAddressPresenter(instance, getAddressAdapterModel());
      return instance;
    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
      // The presenter is built and set before the adapter. If the DataManager check throws, the
      // adapter field is left unset and its Context is never resolved.
      AddressActivityInjector.injectAddressPresenter(instance, getAddressAdapterModel());
      AddressActivityInjector.injectAddressAdapter(instance, getAddressAdapter());
      return instance;
    }

    private AlbumBrowserActivity injectAlbumBrowserActivity(AlbumBrowserActivity instance) {
      // AlbumBrowserActivity receives a DeleteImagesPresenter as its only object.
      AlbumBrowserActivityInjector.injectAlbumBrowserPresenter(instance, getDeleteImagesPresenter());
      return instance;
    }

    private AppraiserClubActivity injectAppraiserClubActivity(AppraiserClubActivity instance) {
      // Six setters with five presenters, each from its own getter, so getDataManager() is called
      // five times for one activity. If, say, the fourth fetch returned null, the first three
      // presenter fields would already be set when the NullPointerException escapes.
      AppraiserClubActivityInjector.injectAppraiserClubPresenter(instance, getAppraiserPresenter());
      AppraiserClubActivityInjector.injectAppraiserClubListPresenter(instance, getRechargePresenter());
      AppraiserClubActivityInjector.injectAppraiserClubAdapterPresenter(instance, getRewardOrderPresenter());
      AppraiserClubActivityInjector.injectAppraiserClubRewardPresenter(instance, getOrderPayPresenter());
      AppraiserClubActivityInjector.injectAppraiserClubWalletPresenter(instance, getBalancePresenter());
      AppraiserClubActivityInjector.injectAppraiserClubAdapter(instance, getAppraiserAdapter());
      return instance;
    }

    private AppraiserStatisticsActivity injectAppraiserStatisticsActivity(AppraiserStatisticsActivity instance) {
      // Uses AppraiserPresenter2, not the AppraiserPresenter that AppraiserClubActivity gets. The
      // two are separate types with separate getters.
      AppraiserStatisticsActivityInjector.injectAppraiserStatisticsPresenter(instance, getAppraiserPresenter2());
      AppraiserStatisticsActivityInjector.injectAppraiserStatisticsAdapter(instance, getAppraiserRewardDetailAdapter());
      return instance;
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      // The presenter comes from BindPresenterFactory.provideInstance rather than a constructor.
      // The DataManager is checked before the factory is called.
      BindPhoneActivityInjector.injectBindPhonePresenter(instance, getBindPresenter());
      return instance;
    }

    private CartActivity injectCartActivity(CartActivity instance) {
      // CartPresenter takes a Context as well as the DataManager, and the adapter takes a Context
      // too. Injecting this activity therefore calls provideContext twice, once for each object.
      CartActivityInjector.injectCartPresenter(instance, getCartPresenter());
      CartActivityInjector.injectCartAdapter(instance, getCartGoodsAdapter());
      return instance;
    }

    private ChangeInfoActivity injectChangeInfoActivity(ChangeInfoActivity instance) {
      // Takes a UserInfoPresenter, the same type that ChangePhoneActivity, RegisterGuideActivity
      // and UserInfoActivity receive, each as its own instance.
      ChangeInfoActivityInjector.injectChangeInfoPresenter(instance, getUserInfoPresenter());
      return instance;
    }

    private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
      // Same presenter type as ChangeInfoActivity, set through this screen's own injector.
      ChangePhoneActivityInjector.injectChangePhonePresenter(instance, getUserInfoPresenter());
      return instance;
    }

    private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
      // Receives a ResetPasswordPresenter, the type LostFindActivity also uses.
      ChangePwdActivityInjector.injectChangePwdPresenter(instance, getResetPasswordPresenter());
      return instance;
    }

    /**
     * Uses presenter.ArticlePresenter, which is distinct from the ArticlePresenter2 used
     * by NewsDetailActivity.
     */
    private ChannelDetailActivity injectChannelDetailActivity(ChannelDetailActivity instance) {
      ChannelDetailActivityInjector.injectChannelDetailPresenter(instance, getArticlePresenter());
      // InfoAdapter is also what InfoWallActivity receives. The two screens get separate instances
      // of the same adapter type.
      ChannelDetailActivityInjector.injectChannelDetailAdapter(instance, getInfoAdapter());
      return instance;
    }

    private CreateChannelActivity injectCreateChannelActivity(CreateChannelActivity instance) {
      // CreateChannelActivity's only object is a ChannelOpinionPresenter, not the OpinionPresenter
      // used by FeedbackActivity.
      CreateChannelActivityInjector.injectCreateChannelPresenter(instance, getChannelOpinionPresenter());
      return instance;
    }

    private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
      // EditAddressActivity's setter is plainly injectPresenter, but it gets the same
      // AddressPresenter type as the other address screens.
      EditAddressActivityInjector.injectPresenter(instance, getAddressAdapterModel());
      return instance;
    }

    private ExchangeAwardActivity injectExchangeAwardActivity(ExchangeAwardActivity instance) {
      // ExchangeAwardActivity gets the presenter produced by ExchangeOrderPresenter_Factory.
      ExchangeAwardActivityInjector.injectPresenter(instance, getExchangeOrderPresenter());
      return instance;
    }

    private ExchangeDetailActivity injectExchangeDetailActivity(ExchangeDetailActivity instance) {
      // ExchangeDetailActivity gets the presenter produced by ExchangeCmdsPresenter_Factory.
      ExchangeDetailActivityInjector.injectDetailCmdsPresenter(instance, getExchangeCmdsPresenter());
      return instance;
    }

    private FansContributeActivity injectFansContributeActivity(FansContributeActivity instance) {
      // Presenter first, then the factory-built adapter. A failure in the DataManager check leaves
      // both fields unset.
      FansContributeActivityInjector.injectMPresenter(instance, getFansRankingPresenter());
      FansContributeActivityInjector.injectMAdapter(instance, getFansContributeAdapter());
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      // FeedbackActivity receives only an OpinionPresenter.
      FeedbackActivityInjector.injectPresenter(instance, getOpinionPresenter());
      return instance;
    }

    private FocusListActivity injectFocusListActivity(FocusListActivity instance) {
      // Sets a SocialFollowPresenter and a FocusListAdapter. They are built in that order, each
      // with its own lookup.
      FocusListActivityInjector.injectPresenter(instance, getSocialFollowPresenter());
      FocusListActivityInjector.injectAdapter(instance, getFocusListAdapter());
      return instance;
    }

    private GoldenShopActivity injectGoldenShopActivity(GoldenShopActivity instance) {
      // Three objects: a GoldenGoodsPresenter, a BalancePresenter and the factory-built
      // GoldenGoodsAdapter. That means two DataManager fetches and one Context lookup.
      GoldenShopActivityInjector.injectMPresenter(instance, getGoldenGoodsPresenter());
      GoldenShopActivityInjector.injectBalancePresenter(instance, getBalancePresenter());
      GoldenShopActivityInjector.injectAdapter(instance, getGoldenGoodsAdapter());
      return instance;
    }

    private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
      // GoodsDetailActivity's single object, a ProductPresenter.
      GoodsDetailActivityInjector.injectPresenter(instance, getProductPresenter());
      return instance;
    }

    private GoodsSearchDetailActivity injectGoodsSearchDetailActivity(GoodsSearchDetailActivity instance) {
      // The same pair of types as injectGoodsSearchDetailFragment. The activity and the fragment,
      // if both injected, hold separate instances.
      GoodsSearchDetailActivityInjector.injectPresenter(instance, getGoodsSearchPresenter());
      GoodsSearchDetailActivityInjector.injectAdapter(instance, getShopGoodsListAdapter());
      return instance;
    }

    private IdentifyActivity injectIdentifyActivity(IdentifyActivity instance) {
      // IdentifyActivity gets only an IdentifyPaymentPresenter.
      IdentifyActivityInjector.injectPresenter(instance, getIdentifyPaymentPresenter());
      return instance;
    }

    private IdentifyDetailActivity injectIdentifyDetailActivity(IdentifyDetailActivity instance) {
      // The largest injection here, with eight setters: five presenters then three adapters.
      // Worked through, that is five getDataManager() calls followed by three provideContext
      // calls, in exactly the order listed. A null DataManager stops it before any adapter is
      // built.
      IdentifyDetailActivityInjector.injectDetailPresenter(instance, getIdentifyPublishPresenter2());
      IdentifyDetailActivityInjector.injectPayPresenter(instance, getRechargePresenter());
      IdentifyDetailActivityInjector.injectBalancePresenter(instance, getBalancePresenter());
      IdentifyDetailActivityInjector.injectRewardPresenter(instance, getRewardOrderPresenter());
      IdentifyDetailActivityInjector.injectTransferPresenter(instance, getOrderPayPresenter());
      IdentifyDetailActivityInjector.injectOriginAdapter(instance, getIdentifyDetailPicAdapter());
      IdentifyDetailActivityInjector.injectAppendAdapter(instance, getAppendPicAdapter());
      IdentifyDetailActivityInjector.injectLogAdapter(instance, getIdentifyLogAdapter());
      return instance;
    }

    private InfoWallActivity injectInfoWallActivity(InfoWallActivity instance) {
      // InfoWallActivity pairs a NewsPresenter with the InfoAdapter type that
      // ChannelDetailActivity also uses.
      InfoWallActivityInjector.injectPresenter(instance, getNewsPresenter());
      InfoWallActivityInjector.injectAdapter(instance, getInfoAdapter());
      return instance;
    }

    private InviteHistoryActivity injectInviteHistoryActivity(InviteHistoryActivity instance) {
      // Both objects come from factory methods, InviteHistoryPresenterFactory.newInstance and
      // InviteHistoryAdapter_Factory.newInviteHistoryAdapter, instead of constructors.
      InviteHistoryActivityInjector.injectPresenter(instance, getInviteHistoryPresenter());
      InviteHistoryActivityInjector.injectAdapter(instance, getInviteHistoryAdapter());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // LoginActivity receives the DataManager itself as well as a presenter. getDataManager() is
      // called twice, once here and once inside getLoginPresenter, and each result is null-checked
      // separately.
      LoginActivityInjector.injectDataManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method"));
      LoginActivityInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }

    private LogisticInfoActivity injectLogisticInfoActivity(LogisticInfoActivity instance) {
      // LogisticInfoActivity's presenter and adapter. The presenter type is shared with
      // OrderDetailActivity.
      LogisticInfoActivityInjector.injectLogisticInfoPresenter(instance, getLogisticPresenter());
      LogisticInfoActivityInjector.injectLogisticInfoAdapter(instance, getDeliveryAdapter());
      return instance;
    }

    private LostFindActivity injectLostFindActivity(LostFindActivity instance) {
      // Uses the ResetPasswordPresenter type also given to ChangePwdActivity.
      LostFindActivityInjector.injectLostFindPresenter(instance, getResetPasswordPresenter());
      return instance;
    }

    private LotsActivity injectLotsActivity(LotsActivity instance) {
      // A TagPresenter plus two adapters. The LotsNumAdapter comes from LotsNumAdapter_Factory and
      // the picture adapter from a constructor.
      LotsActivityInjector.injectLotsPresenter(instance, getTagPresenter());
      LotsActivityInjector.injectLotsNumAdapter(instance, getLotsNumAdapter());
      LotsActivityInjector.injectLotsGoodsPicAdapter(instance, getGoodsPicAdapter());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity's main presenter is an EmptyPresenter and its second is a UserPresenter, each
      // built with a separate DataManager fetch.
      MainActivityInjector.injectMainPresenter(instance, getEmptyPresenter());
      MainActivityInjector.injectMainSecondPresenter(instance, getUserPresenter());
      return instance;
    }

    private MyAlbumActivity injectMyAlbumActivity(MyAlbumActivity instance) {
      // Sets a SocialHomeImagePresenter and a MyAlbumAdapter. SocialInfoFragment also receives a
      // MyAlbumAdapter, as its own instance.
      MyAlbumActivityInjector.injectMyAlbumPresenter(instance, getSocialHomeImagePresenter());
      MyAlbumActivityInjector.injectMyAlbumAdapter(instance, getMyAlbumAdapter());
      return instance;
    }

    private MyChannelActivity injectMyChannelActivity(MyChannelActivity instance) {
      // Uses ChannelPresenter. ChannelSearchDetailFragment gets ChannelPresenter2 with the same
      // ChannelAdapter type.
      MyChannelActivityInjector.injectMyChannelPresenter(instance, getChannelPresenter());
      MyChannelActivityInjector.injectMyChannelAdapter(instance, getChannelAdapter());
      return instance;
    }

    private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
      // MyCouponActivity receives a VoucherPresenter and a CouponAdapter.
      MyCouponActivityInjector.injectMyCouponPresenter(instance, getVoucherPresenter());
      MyCouponActivityInjector.injectMyCouponAdapter(instance, getCouponAdapter());
      return instance;
    }

    private MyIdentifyActivity injectMyIdentifyActivity(MyIdentifyActivity instance) {
      // The same presenter and adapter types as MineUnIdentifyFragment and RushIdentifyFragment,
      // set under this activity's own setter names.
      MyIdentifyActivityInjector.injectMyIdentifyPresenter(instance, getAppraisalPresenter());
      MyIdentifyActivityInjector.injectMyIdentifyAdapter(instance, getIdentifyListAdapter());
      return instance;
    }

    private MyPurseActivity injectMyPurseActivity(MyPurseActivity instance) {
      // Balance, recharge and order-pay presenters, set in that order. The field set through
      // injectMyPurseThirdPresenter is filled before the one set through
      // injectMyPurseSecondPresenter. Only the call order differs, because the getters do not
      // depend on each other.
      MyPurseActivityInjector.injectMyPursePresenter(instance, getBalancePresenter());
      MyPurseActivityInjector.injectMyPurseThirdPresenter(instance, getRechargePresenter());
      MyPurseActivityInjector.injectMyPurseSecondPresenter(instance, getOrderPayPresenter());
      return instance;
    }

    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
      // Five objects: ArticlePresenter2 takes a Context and a DataManager, and the four adapters
      // take a Context each. One injection therefore calls provideContext five times and
      // getDataManager() once.
      NewsDetailActivityInjector.injectNewsDetailPresenter(instance, getArticlePresenter2());
      NewsDetailActivityInjector.injectNewsDetailVideoAdapter(instance, getNewsVideoAdapter());
      NewsDetailActivityInjector.injectNewsDetailContentAdapter(instance, getNewsContentAdapter());
      NewsDetailActivityInjector.injectNewsDetailHotCommitsAdapter(instance, getHotCommitsAdapter());
      NewsDetailActivityInjector.injectNewsDetailCommitsAdapter(instance, getCommitsAdapter());
      return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      // The setter named injectOrderDetailPresenter receives a LogisticPresenter, while
      // injectOrderDetailSecondPresenter receives the OrderDetailPresenter.
      OrderDetailActivityInjector.injectOrderDetailPresenter(instance, getLogisticPresenter());
      OrderDetailActivityInjector.injectOrderDetailSecondPresenter(instance, getOrderDetailPresenter());
      return instance;
    }

    private PublishIdentifyActivity injectPublishIdentifyActivity(PublishIdentifyActivity instance) {
      // Four presenters are set before the picture adapter, so getDataManager() runs four times
      // before the single Context lookup.
      PublishIdentifyActivityInjector.injectPublishIdentifyRewardPresenter(instance, getOrderPayPresenter());
      PublishIdentifyActivityInjector.injectPublishIdentifyPresenter(instance, getIdentifyPublishPresenter());
      PublishIdentifyActivityInjector.injectPublishIdentifyWalletPresenter(instance, getBalancePresenter());
      PublishIdentifyActivityInjector.injectPublishIdentifyListPresenter(instance, getRechargePresenter());
      PublishIdentifyActivityInjector.injectPublishIdentifyPicAdapter(instance, getIdentifyPicAdapter());
      return instance;
    }

    private PublishTraceActivity injectPublishTraceActivity(PublishTraceActivity instance) {
      // Two presenters and an AppendPicAdapter. That adapter type is also IdentifyDetailActivity's
      // append adapter, each screen holding its own.
      PublishTraceActivityInjector.injectPresenter(instance, getMomentPublishPresenter());
      PublishTraceActivityInjector.injectMomentPresenter(instance, getViewOnlyPresenter());
      PublishTraceActivityInjector.injectPictureAdapter(instance, getAppendPicAdapter());
      return instance;
    }

    private PurseHistoryActivity injectPurseHistoryActivity(PurseHistoryActivity instance) {
      // PurseHistoryActivity receives a ConsumeRecordPresenter and a PurseHistoryAdapter.
      PurseHistoryActivityInjector.injectPurseHistoryPresenter(instance, getConsumeRecordPresenter());
      PurseHistoryActivityInjector.injectPurseHistoryAdapter(instance, getPurseHistoryAdapter());
      return instance;
    }

    private ReceivedGiftActivity injectReceivedGiftActivity(ReceivedGiftActivity instance) {
      // Gets the presenter-package GiftPresenter through getGiftPresenter. SendGiftFragment gets
      // the mvp-package class of the same simple name.
      ReceivedGiftActivityInjector.injectPresenter(instance, getGiftPresenter());
      ReceivedGiftActivityInjector.injectAdapter(instance, getReceivedGiftsAdapter());
      return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // RegisterActivity's presenter is an IdentifyEntryPresenter, one of the presenters that also
      // receive a Context.
      RegisterActivityInjector.injectPresenter(instance, getIdentifyEntryPresenter());
      return instance;
    }

    private RegisterGuideActivity injectRegisterGuideActivity(RegisterGuideActivity instance) {
      // Receives a UserInfoPresenter, the same type as the profile-editing screens.
      RegisterGuideActivityInjector.injectPresenter(instance, getUserInfoPresenter());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // SearchActivity's only object, a SearchShowPresenter.
      SearchActivityInjector.injectPresenter(instance, getSearchShowPresenter());
      return instance;
    }

    @Override
    public void inject(SearchDetailActivity activity) {

    }

    private SelectAddressActivity injectSelectAddressActivity(SelectAddressActivity instance) {
      // Sets an AddressPresenter and a SelectAddressAdapter. The adapter type differs from
      // AddressActivity's AddressAdapter.
      SelectAddressActivityInjector.injectPresenter(instance, getAddressAdapterModel());
      SelectAddressActivityInjector.injectAddressAdapter(instance, getSelectAddressAdapter());
      return instance;
    }

    private SelectEventActivity injectSelectEventActivity(SelectEventActivity instance) {
      // Sets a TagsPresenter and a SelectEventAdapter.
      SelectEventActivityInjector.injectPresenter(instance, getTagsPresenter());
      SelectEventActivityInjector.injectEventAdapter(instance, getSelectEventAdapter());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // The setter named injectUserPresenter receives a LogoutPresenter, and
      // injectSessionPresenter receives an AccountPresenter.
      SettingsActivityInjector.injectUserPresenter(instance, getLogoutPresenter());
      SettingsActivityInjector.injectSessionPresenter(instance, getAccountPresenter());
      return instance;
    }

    private ShopActivity injectShopActivity(ShopActivity instance) {
      // Seven setters: one HomePresenter and six adapters. ShopFragment receives the same seven
      // types, but this activity's injector names two of them injectHotNewsAdapter and
      // injectGoodsTitleAdapter. Worked through, one injection makes one DataManager fetch and six
      // Context lookups.
      ShopActivityInjector.injectShopPresenter(instance, getHomePresenter());
      ShopActivityInjector.injectShopBannerAdapter(instance, getShopBannerAdapter());
      ShopActivityInjector.injectGoodsTypeAdapter(instance, getGoodsTypeAdapter());
      ShopActivityInjector.injectHotNewsAdapter(instance, getShopHotNewsAdapter());
      ShopActivityInjector.injectBestBuyAdapter(instance, getBestBuyAdapter());
      ShopActivityInjector.injectGoodsTitleAdapter(instance, getShopGoodsListTitleAdapter());
      ShopActivityInjector.injectGoodsListAdapter(instance, getShopGoodsListAdapter());
      return instance;
    }

    private SocialHomeActivity injectSocialHomeActivity(SocialHomeActivity instance) {
      // A SocialPresenter plus three adapters. The EventAdapter here is a separate instance from
      // those given to the other four EventAdapter consumers.
      SocialHomeActivityInjector.injectPresenter(instance, getSocialPresenter());
      SocialHomeActivityInjector.injectTracePopularityRankAdapter(instance, getTracePopularityRankAdapter());
      SocialHomeActivityInjector.injectMySocialHomeAlbumAdapter(instance, getMySocialHomeAlbumAdapter());
      SocialHomeActivityInjector.injectEventAdapter(instance, getEventAdapter());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The presenter comes from SplashPresenterFactory.provideInstance. The DataManager is
      // null-checked before the factory sees it.
      SplashActivityInjector.injectPresenter(instance, getSplashPresenter());
      return instance;
    }

    private SubmitOrderActivity injectSubmitOrderActivity(SubmitOrderActivity instance) {
      // Two presenters, OrderPresenter and AddressPresenter, with separate DataManager fetches,
      // then the goods adapter.
      SubmitOrderActivityInjector.injectOrderPresenter(instance, getOrderPresenter());
      SubmitOrderActivityInjector.injectAddressPresenter(instance, getAddressAdapterModel());
      SubmitOrderActivityInjector.injectGoodsAdapter(instance, getSubmitOrderGoodsAdapter());
      return instance;
    }

    private SubscribeTraceActivity injectSubscribeTraceActivity(SubscribeTraceActivity instance) {
      // SubscribeTraceActivity gets a MomentTracePresenter and an EventAdapter.
      SubscribeTraceActivityInjector.injectTracePresenter(instance, getMomentTracePresenter());
      SubscribeTraceActivityInjector.injectEventAdapter(instance, getEventAdapter());
      return instance;
    }

    private TraceDetailActivity injectTraceDetailActivity(TraceDetailActivity instance) {
      // Two presenters then four adapters. The CommitsAdapter set last is the same type
      // NewsDetailActivity uses for its comments, though the two screens get different instances.
      TraceDetailActivityInjector.injectTraceDetailPresenter(instance, getReplyPresenter());
      TraceDetailActivityInjector.injectTraceDetailSecondPresenter(instance, getFollowPresenter());
      TraceDetailActivityInjector.injectTraceDetailContentAdapter(instance, getTraceDetailContentAdapter());
      TraceDetailActivityInjector.injectTraceDetailVideoAdapter(instance, getTraceDetailVideoAdapter());
      TraceDetailActivityInjector.injectTraceDetailGiftsAdapter(instance, getGiftsAdapter());
      TraceDetailActivityInjector.injectTraceDetailCommitsAdapter(instance, getCommitsAdapter());
      return instance;
    }

    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      // Uses the same UserInfoPresenter type as ChangeInfoActivity, ChangePhoneActivity and
      // RegisterGuideActivity.
      UserInfoActivityInjector.injectUserInfoPresenter(instance, getUserInfoPresenter());
      return instance;
    }

    private UserTraceActivity injectUserTraceActivity(UserTraceActivity instance) {
      // UserTraceActivity gets a FansTracePresenter and an EventAdapter.
      UserTraceActivityInjector.injectUserTracePresenter(instance, getFansTracePresenter());
      UserTraceActivityInjector.injectUserTraceAdapter(instance, getEventAdapter());
      return instance;
    }

    private WaitingIdentifyActivity injectWaitingIdentifyActivity(WaitingIdentifyActivity instance) {
      // The StatisticsPresenter is set before the IdentifyUpdatePresenter. WatchIdentifyActivity
      // also receives a StatisticsPresenter, built separately.
      WaitingIdentifyActivityInjector.injectWaitingIdentifyStatisticsPresenter(instance, getStatisticsPresenter());
      WaitingIdentifyActivityInjector.injectWaitingIdentifyPresenter(instance, getIdentifyUpdatePresenter());
      return instance;
    }

    private WatchIdentifyActivity injectWatchIdentifyActivity(WatchIdentifyActivity instance) {
      // A StatisticsPresenter, an AppraisalPresenter2 and a WatchIdentifyAdapter. That means two
      // DataManager fetches before the one Context lookup.
      WatchIdentifyActivityInjector.injectWatchIdentifyStatisticsPresenter(instance, getStatisticsPresenter());
      WatchIdentifyActivityInjector.injectWatchIdentifyListPresenter(instance, getAppraisalPresenter2());
      WatchIdentifyActivityInjector.injectWatchIdentifyAdapter(instance, getWatchIdentifyAdapter());
      return instance;
    }

    private WinnerListActivity injectWinnerListActivity(WinnerListActivity instance) {
      // The presenter is built by constructor and the adapter through WinnerListAdapter_Factory.
      WinnerListActivityInjector.injectWinnerListPresenter(instance, getLotsWinnerPresenter());
      WinnerListActivityInjector.injectWinnerListAdapter(instance, getWinnerListAdapter());
      return instance;
    }

    private AlertMsgFragment injectAlertMsgFragment(AlertMsgFragment instance) {
      // AlertMsgFragment gets a SystemMessagePresenter and a MessageAdapter.
      AlertMsgFragmentInjector.injectPresenter(instance, getSystemMessagePresenter());
      AlertMsgFragmentInjector.injectAdapter(instance, getMessageAdapter());
      return instance;
    }

    private AllOrderFragment injectAllOrderFragment(AllOrderFragment instance) {
      // One of four order fragments wired identically, with an OrderListPresenter and an
      // OrderAdapter.
      AllOrderFragmentInjector.injectPresenter(instance, getOrderListPresenter());
      AllOrderFragmentInjector.injectAdapter(instance, getOrderAdapter());
      return instance;
    }

    private ChannelSearchDetailFragment injectChannelSearchDetailFragment(ChannelSearchDetailFragment instance) {
      // Uses ChannelPresenter2 with the ChannelAdapter type that MyChannelActivity also receives
      // alongside ChannelPresenter.
      ChannelSearchDetailFragmentInjector.injectPresenter(instance, getChannelPresenter2());
      ChannelSearchDetailFragmentInjector.injectAdapter(instance, getChannelAdapter());
      return instance;
    }

    private CommentMsgFragment injectCommentMsgFragment(CommentMsgFragment instance) {
      // The same presenter and adapter types as LikeMsgFragment, under the generic setter names
      // injectPresenter and injectAdapter.
      CommentMsgFragmentInjector.injectPresenter(instance, getSocialMessagePresenter());
      CommentMsgFragmentInjector.injectAdapter(instance, getSocialMsgAdapter());
      return instance;
    }

    private ContributeRankFragment injectContributeRankFragment(ContributeRankFragment instance) {
      // Wired the same way as FavouriteRankFragment, with a MomentRankingPresenter and a
      // PopularityRankAdapter.
      ContributeRankFragmentInjector.injectPresenter(instance, getMomentRankingPresenter());
      ContributeRankFragmentInjector.injectAdapter(instance, getPopularityRankAdapter());
      return instance;
    }

    private DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
      // Two presenters and no adapter: a UserPresenter for injectPresenter and an
      // IdentifyPricePresenter for injectBannerPresenter.
      DiscoveryFragmentInjector.injectPresenter(instance, getUserPresenter());
      DiscoveryFragmentInjector.injectBannerPresenter(instance, getIdentifyPricePresenter());
      return instance;
    }

    private EventMomentsFragment injectEventMomentsFragment(EventMomentsFragment instance) {
      // EventMomentsFragment gets a MomentPresenter and an EventAdapter.
      EventMomentsFragmentInjector.injectPresenter(instance, getMomentPresenter());
      EventMomentsFragmentInjector.injectAdapter(instance, getEventAdapter());
      return instance;
    }

    private FavouriteRankFragment injectFavouriteRankFragment(FavouriteRankFragment instance) {
      // The same pair of types as ContributeRankFragment, built anew for this fragment.
      FavouriteRankFragmentInjector.injectPresenter(instance, getMomentRankingPresenter());
      FavouriteRankFragmentInjector.injectAdapter(instance, getPopularityRankAdapter());
      return instance;
    }

    private GoodsSearchDetailFragment injectGoodsSearchDetailFragment(GoodsSearchDetailFragment instance) {
      // Mirrors injectGoodsSearchDetailActivity, with a GoodsSearchPresenter and a
      // ShopGoodsListAdapter.
      GoodsSearchDetailFragmentInjector.injectPresenter(instance, getGoodsSearchPresenter());
      GoodsSearchDetailFragmentInjector.injectAdapter(instance, getShopGoodsListAdapter());
      return instance;
    }

    private HottestChannelFragment injectHottestChannelFragment(HottestChannelFragment instance) {
      // Wired the same as NewestChannelFragment, with a ChannelRankingPresenter and a
      // ChannelRankAdapter.
      HottestChannelFragmentInjector.injectPresenter(instance, getChannelRankingPresenter());
      HottestChannelFragmentInjector.injectAdapter(instance, getChannelRankAdapter());
      return instance;
    }

    private InboxMsgFragment injectInboxMsgFragment(InboxMsgFragment instance) {
      // Receives the DataManager directly and no presenter. That makes it, with LoginActivity, one
      // of two screens given the DataManager itself, fetched and null-checked inline.
      InboxMsgFragmentInjector.injectDataManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method"));
      InboxMsgFragmentInjector.injectConversationAdapter(instance, getConversationAdapter());
      return instance;
    }

    private InfoCollectionFragment injectInfoCollectionFragment(InfoCollectionFragment instance) {
      // InfoCollectionFragment gets a CollectionPresenter and a CollectionAdapter.
      InfoCollectionFragmentInjector.injectCollectionPresenter(instance, getCollectionPresenter());
      InfoCollectionFragmentInjector.injectCollectionAdapter(instance, getCollectionAdapter());
      return instance;
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      // Uses the mvp-package ArticlePresenter from getMvpArticlePresenter, with a HomeInfoAdapter.
      InfoFragmentInjector.injectInfoPresenter(instance, getMvpArticlePresenter());
      InfoFragmentInjector.injectHomeInfoAdapter(instance, getHomeInfoAdapter());
      return instance;
    }

    private LikeMsgFragment injectLikeMsgFragment(LikeMsgFragment instance) {
      // The same types as CommentMsgFragment, set through injectLikePresenter and
      // injectSocialMsgAdapter.
      LikeMsgFragmentInjector.injectLikePresenter(instance, getSocialMessagePresenter());
      LikeMsgFragmentInjector.injectSocialMsgAdapter(instance, getSocialMsgAdapter());
      return instance;
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
      // MessageFragment's only object is an UnreadPresenter.
      MessageFragmentInjector.injectMessagePresenter(instance, getUnreadPresenter());
      return instance;
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      // MineFragment's only object is a UserPresenter, the type MainActivity and DiscoveryFragment
      // also receive.
      MineFragmentInjector.injectMinePresenter(instance, getUserPresenter());
      return instance;
    }

    private MineUnIdentifyFragment injectMineUnIdentifyFragment(MineUnIdentifyFragment instance) {
      // Shares its presenter and adapter types with MyIdentifyActivity and RushIdentifyFragment.
      MineUnIdentifyFragmentInjector.injectIdentifyPresenter(instance, getAppraisalPresenter());
      MineUnIdentifyFragmentInjector.injectIdentifyListAdapter(instance, getIdentifyListAdapter());
      return instance;
    }

    private MyWishFragment injectMyWishFragment(MyWishFragment instance) {
      // MyWishFragment gets a WishPresenter and a WishListAdapter.
      MyWishFragmentInjector.injectWishPresenter(instance, getWishPresenter());
      MyWishFragmentInjector.injectWishListAdapter(instance, getWishListAdapter());
      return instance;
    }

    private NewestChannelFragment injectNewestChannelFragment(NewestChannelFragment instance) {
      // The same types as HottestChannelFragment, set through differently named setters.
      NewestChannelFragmentInjector.injectChannelPresenter(instance, getChannelRankingPresenter());
      NewestChannelFragmentInjector.injectChannelRankAdapter(instance, getChannelRankAdapter());
      return instance;
    }

    private NewsSearchDetailFragment injectNewsSearchDetailFragment(NewsSearchDetailFragment instance) {
      // NewsSearchDetailFragment gets a NewsSearchPresenter and a NewsSearchAdapter.
      NewsSearchDetailFragmentInjector.injectNewsSearchPresenter(instance, getNewsSearchPresenter());
      NewsSearchDetailFragmentInjector.injectNewsSearchAdapter(instance, getNewsSearchAdapter());
      return instance;
    }

    private RushIdentifyFragment injectRushIdentifyFragment(RushIdentifyFragment instance) {
      // Same presenter and adapter types as MineUnIdentifyFragment, set through identically named
      // setters.
      RushIdentifyFragmentInjector.injectIdentifyPresenter(instance, getAppraisalPresenter());
      RushIdentifyFragmentInjector.injectIdentifyListAdapter(instance, getIdentifyListAdapter());
      return instance;
    }

    private SendGiftFragment injectSendGiftFragment(SendGiftFragment instance) {
      // The setter named injectSendGiftPresenter receives the mvp-package GiftPresenter, while
      // injectGiftPresenter receives a BalancePresenter.
      SendGiftFragmentInjector.injectSendGiftPresenter(instance, getMvpGiftPresenter());
      SendGiftFragmentInjector.injectGiftPresenter(instance, getBalancePresenter());
      return instance;
    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
      // Same seven types as injectShopActivity. Every object is built again, so a ShopActivity and
      // a ShopFragment never share adapters from this class.
      ShopFragmentInjector.injectShopPresenter(instance, getHomePresenter());
      ShopFragmentInjector.injectShopBannerAdapter(instance, getShopBannerAdapter());
      ShopFragmentInjector.injectGoodsTypeAdapter(instance, getGoodsTypeAdapter());
      ShopFragmentInjector.injectShopHotNewsAdapter(instance, getShopHotNewsAdapter());
      ShopFragmentInjector.injectBestBuyAdapter(instance, getBestBuyAdapter());
      ShopFragmentInjector.injectShopGoodsListTitleAdapter(instance, getShopGoodsListTitleAdapter());
      ShopFragmentInjector.injectShopGoodsListAdapter(instance, getShopGoodsListAdapter());
      return instance;
    }

    private SocialInfoFragment injectSocialInfoFragment(SocialInfoFragment instance) {
      // A UserImagePresenter, a MyAlbumAdapter and a SocialChannelAdapter, in that order.
      SocialInfoFragmentInjector.injectSocialInfoPresenter(instance, getUserImagePresenter());
      SocialInfoFragmentInjector.injectMyAlbumAdapter(instance, getMyAlbumAdapter());
      SocialInfoFragmentInjector.injectSocialChannelAdapter(instance, getSocialChannelAdapter());
      return instance;
    }

    private SocialTraceFragment injectSocialTraceFragment(SocialTraceFragment instance) {
      // An AdmirePresenter with a TracePopularityRankAdapter and an EventAdapter. The rank adapter
      // type is shared with SocialHomeActivity.
      SocialTraceFragmentInjector.injectPresenter(instance, getAdmirePresenter());
      SocialTraceFragmentInjector.injectRankAdapter(instance, getTracePopularityRankAdapter());
      SocialTraceFragmentInjector.injectEventAdapter(instance, getEventAdapter());
      return instance;
    }

    private ToPayFragment injectToPayFragment(ToPayFragment instance) {
      // One of the four identically wired order fragments.
      ToPayFragmentInjector.injectPresenter(instance, getOrderListPresenter());
      ToPayFragmentInjector.injectAdapter(instance, getOrderAdapter());
      return instance;
    }

    private ToReceiveFragment injectToReceiveFragment(ToReceiveFragment instance) {
      // One of the four identically wired order fragments, each getting its own presenter and
      // adapter.
      ToReceiveFragmentInjector.injectPresenter(instance, getOrderListPresenter());
      ToReceiveFragmentInjector.injectAdapter(instance, getOrderAdapter());
      return instance;
    }

    private ToSendFragment injectToSendFragment(ToSendFragment instance) {
      // The last of the four order fragments, with the same OrderListPresenter and OrderAdapter
      // types.
      ToSendFragmentInjector.injectPresenter(instance, getOrderListPresenter());
      ToSendFragmentInjector.injectAdapter(instance, getOrderAdapter());
      return instance;
    }

    private TraceFragment injectTraceFragment(TraceFragment instance) {
      // A TraceRecommendPresenter and three Delegate...Adapter instances. Worked through, that is
      // one DataManager fetch and three Context lookups.
      TraceFragmentInjector.injectPresenter(instance, getTraceRecommendPresenter());
      TraceFragmentInjector.injectRankAdapter(instance, getDelegatePopularityRankAdapter());
      TraceFragmentInjector.injectTraceEventAdapter(instance, getDelegateTraceEventAdapter());
      TraceFragmentInjector.injectEventInfoAdapter(instance, getDelegateEventInfoAdapter());
      return instance;
    }

    private UserSearchDetailFragment injectUserSearchDetailFragment(UserSearchDetailFragment instance) {
      // UserSearchDetailFragment gets a UserSearchPresenter and a UserSearchAdapter.
      UserSearchDetailFragmentInjector.injectPresenter(instance, getUserSearchPresenter());
      UserSearchDetailFragmentInjector.injectAdapter(instance, getUserSearchAdapter());
      return instance;
    }

    private OrderPresenter getOrderPresenter() {
      // SubmitOrderActivity is the only consumer, and it is set ahead of that screen's
      // AddressPresenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new OrderPresenter(d);
    }

    private IdentifyPaymentPresenter getIdentifyPaymentPresenter() {
      // IdentifyActivity's only presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new IdentifyPaymentPresenter(d);
    }

    private ArticlePresenter getArticlePresenter() {
      // The presenter-package ArticlePresenter, used only by ChannelDetailActivity.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new ArticlePresenter(d);
    }

    private ChannelPresenter getChannelPresenter() {
      // MyChannelActivity's presenter. The search fragment uses ChannelPresenter2 instead.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new ChannelPresenter(d);
    }

    private ShopGoodsListAdapter getShopGoodsListAdapter() {
      // The adapter type with the most consumers among the shop screens:
      // GoodsSearchDetailActivity, ShopActivity, GoodsSearchDetailFragment and ShopFragment each
      // take one.
      return new ShopGoodsListAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private DeleteImagesPresenter getDeleteImagesPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // AlbumBrowserActivity's presenter, set through injectAlbumBrowserPresenter.
      return new DeleteImagesPresenter(d);
    }

    private IdentifyListAdapter getIdentifyListAdapter() {
      // MyIdentifyActivity, MineUnIdentifyFragment and RushIdentifyFragment each receive one,
      // paired with an AppraisalPresenter.
      return new IdentifyListAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ShopGoodsListTitleAdapter getShopGoodsListTitleAdapter() {
      // ShopActivity and ShopFragment each get one, under the setter names injectGoodsTitleAdapter
      // and injectShopGoodsListTitleAdapter.
      return new ShopGoodsListTitleAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AppendPicAdapter getAppendPicAdapter() {
      // Two consumers: IdentifyDetailActivity for appended pictures and PublishTraceActivity for
      // its picture adapter.
      return new AppendPicAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private IdentifyLogAdapter getIdentifyLogAdapter() {
      // IdentifyDetailActivity's log adapter, the last object set on that screen.
      return new IdentifyLogAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ShopHotNewsAdapter getShopHotNewsAdapter() {
      // ShopActivity's and ShopFragment's hot-news adapter.
      return new ShopHotNewsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private StatisticsPresenter getStatisticsPresenter() {
      // Shared type for WaitingIdentifyActivity and WatchIdentifyActivity, each receiving a
      // separate instance.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new StatisticsPresenter(d);
    }

    private IdentifyPicAdapter getIdentifyPicAdapter() {
      // PublishIdentifyActivity's picture adapter. It is built after all four presenters on that
      // screen.
      return new IdentifyPicAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private HomePresenter getHomePresenter() {
      // ShopActivity's and ShopFragment's presenter, set first on both.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new HomePresenter(d);
    }

    private AppraiserAdapter getAppraiserAdapter() {
      // AppraiserClubActivity's adapter, set after that screen's five presenters.
      return new AppraiserAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private InfoAdapter getInfoAdapter() {
      // Used by ChannelDetailActivity and InfoWallActivity.
      return new InfoAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private SocialChannelAdapter getSocialChannelAdapter() {
      // SocialInfoFragment's channel adapter, set last on that fragment.
      return new SocialChannelAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AppraiserPresenter getAppraiserPresenter() {
      // AppraiserClubActivity's first presenter. AppraiserStatisticsActivity uses the separate
      // AppraiserPresenter2.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new AppraiserPresenter(d);
    }

    private InviteHistoryAdapter getInviteHistoryAdapter() {
      // Comes from InviteHistoryAdapter_Factory.newInviteHistoryAdapter, and only
      // InviteHistoryActivity receives it.
      return InviteHistoryAdapter_Factory.newInviteHistoryAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private SocialPresenter getSocialPresenter() {
      // SocialHomeActivity's presenter, set before its three adapters.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new SocialPresenter(d);
    }

    private AppraiserRewardDetailAdapter getAppraiserRewardDetailAdapter() {
      // AppraiserStatisticsActivity's adapter.
      return new AppraiserRewardDetailAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private InviteHistoryPresenter getInviteHistoryPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Built through InviteHistoryPresenterFactory.newInstance once the DataManager passes the
      // null check.
      return InviteHistoryPresenterFactory.newInstance(d);
    }

    private UserImagePresenter getUserImagePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // SocialInfoFragment's presenter.
      return new UserImagePresenter(d);
    }

    private AppraiserPresenter2 getAppraiserPresenter2() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Used only by AppraiserStatisticsActivity.
      return new AppraiserPresenter2(d);
    }

    private LoginPresenter getLoginPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Built by LoginPresenterFactory.newInstance. LoginActivity also receives a DataManager from
      // a separate fetch, so the two are not guaranteed by this class to be the same object.
      return LoginPresenterFactory.newInstance(d);
    }

    private SocialMessagePresenter getSocialMessagePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Shared type for CommentMsgFragment and LikeMsgFragment.
      return new SocialMessagePresenter(d);
    }

    private BalancePresenter getBalancePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // The presenter type with the most consumers. AppraiserClubActivity, GoldenShopActivity,
      // IdentifyDetailActivity, MyPurseActivity, PublishIdentifyActivity and SendGiftFragment each
      // get one. A change to its constructor reaches all six.
      return new BalancePresenter(d);
    }

    private LogisticPresenter getLogisticPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Used by LogisticInfoActivity and OrderDetailActivity, on the latter through
      // injectOrderDetailPresenter.
      return new LogisticPresenter(d);
    }

    private SocialMsgAdapter getSocialMsgAdapter() {
      // Shared adapter type for CommentMsgFragment and LikeMsgFragment.
      return new SocialMsgAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private BestBuyAdapter getBestBuyAdapter() {
      // ShopActivity's and ShopFragment's best-buy adapter.
      return new BestBuyAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private LotsNumAdapter getLotsNumAdapter() {
      // Obtained from LotsNumAdapter_Factory.newLotsNumAdapter for LotsActivity.
      return LotsNumAdapter_Factory.newLotsNumAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AdmirePresenter getAdmirePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // SocialTraceFragment's presenter.
      return new AdmirePresenter(d);
    }

    private BindPresenter getBindPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Built by BindPresenterFactory.provideInstance for BindPhoneActivity after the DataManager
      // check.
      return BindPresenterFactory.provideInstance(d);
    }

    private TagPresenter getTagPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // LotsActivity's presenter. It is distinct from the TagsPresenter built for
      // SelectEventActivity.
      return new TagPresenter(d);
    }

    private SplashPresenter getSplashPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // SplashActivity's presenter, obtained through SplashPresenterFactory.provideInstance.
      return SplashPresenterFactory.provideInstance(d);
    }

    private CartGoodsAdapter getCartGoodsAdapter() {
      // CartActivity's adapter. It needs its own Context lookup even though getCartPresenter also
      // resolves one.
      return new CartGoodsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private LotsWinnerPresenter getLotsWinnerPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // WinnerListActivity's presenter.
      return new LotsWinnerPresenter(d);
    }

    private SubmitOrderGoodsAdapter getSubmitOrderGoodsAdapter() {
      // SubmitOrderActivity's goods adapter, set after both of its presenters.
      return new SubmitOrderGoodsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private CartPresenter getCartPresenter() {
      // Resolves the Context before fetching the DataManager, so a null DataManager surfaces only
      // after the ActivityModule has been consulted. CartActivity is the only consumer.
      Context c = ActivityContextProvider.provideContext(activityModule);
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new CartPresenter(c, d);
    }

    private EmptyPresenter getEmptyPresenter() {
      // MainActivity's main presenter, built with a DataManager like the others.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new EmptyPresenter(d);
    }

    private ChannelAdapter getChannelAdapter() {
      // Used by MyChannelActivity and ChannelSearchDetailFragment.
      return new ChannelAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private MessageAdapter getMessageAdapter() {
      // AlertMsgFragment's adapter.
      return new MessageAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private MomentTracePresenter getMomentTracePresenter() {
      // SubscribeTraceActivity's presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new MomentTracePresenter(d);
    }

    private ArticlePresenter2 getArticlePresenter2() {
      // Like CartPresenter and IdentifyEntryPresenter, it takes the Context first and the
      // DataManager second. NewsDetailActivity is its only consumer.
      Context c = ActivityContextProvider.provideContext(activityModule);
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new ArticlePresenter2(c, d);
    }

    private UnreadPresenter getUnreadPresenter() {
      // MessageFragment's only object.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new UnreadPresenter(d);
    }

    private SystemMessagePresenter getSystemMessagePresenter() {
      // AlertMsgFragment's presenter, set before the MessageAdapter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new SystemMessagePresenter(d);
    }

    private ChannelRankAdapter getChannelRankAdapter() {
      // Shared by HottestChannelFragment and NewestChannelFragment.
      return new ChannelRankAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private AppraisalPresenter getAppraisalPresenter() {
      // MyIdentifyActivity, MineUnIdentifyFragment and RushIdentifyFragment each receive one.
      // WatchIdentifyActivity uses AppraisalPresenter2 instead.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new AppraisalPresenter(d);
    }

    private TraceDetailContentAdapter getTraceDetailContentAdapter() {
      // TraceDetailActivity's content adapter.
      return new TraceDetailContentAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ChannelRankingPresenter getChannelRankingPresenter() {
      // The presenter for both channel-ranking fragments, HottestChannelFragment and
      // NewestChannelFragment.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new ChannelRankingPresenter(d);
    }

    private UserPresenter getUserPresenter() {
      // Given to MainActivity as its second presenter, to DiscoveryFragment and to MineFragment,
      // each as a separate instance.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new UserPresenter(d);
    }

    private ReplyPresenter getReplyPresenter() {
      // TraceDetailActivity's first presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new ReplyPresenter(d);
    }

    private ChannelPresenter2 getChannelPresenter2() {
      // ChannelSearchDetailFragment's presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new ChannelPresenter2(d);
    }

    private MyAlbumAdapter getMyAlbumAdapter() {
      // Used by MyAlbumActivity and SocialInfoFragment.
      return new MyAlbumAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private TraceDetailVideoAdapter getTraceDetailVideoAdapter() {
      // TraceDetailActivity's video adapter.
      return new TraceDetailVideoAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private CollectionAdapter getCollectionAdapter() {
      // InfoCollectionFragment's adapter.
      return new CollectionAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private SocialHomeImagePresenter getSocialHomeImagePresenter() {
      // MyAlbumActivity's presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new SocialHomeImagePresenter(d);
    }

    private FollowPresenter getFollowPresenter() {
      // TraceDetailActivity's second presenter, set through injectTraceDetailSecondPresenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new FollowPresenter(d);
    }

    private CollectionPresenter getCollectionPresenter() {
      // InfoCollectionFragment's presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new CollectionPresenter(d);
    }

    private TracePopularityRankAdapter getTracePopularityRankAdapter() {
      // Shared by SocialHomeActivity and SocialTraceFragment.
      return new TracePopularityRankAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private CommitsAdapter getCommitsAdapter() {
      // Used by NewsDetailActivity and TraceDetailActivity as their comments adapter.
      return new CommitsAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private VoucherPresenter getVoucherPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // MyCouponActivity's presenter.
      return new VoucherPresenter(d);
    }

    private TraceRecommendPresenter getTraceRecommendPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // TraceFragment's presenter, set before its three delegate adapters.
      return new TraceRecommendPresenter(d);
    }

    private ConversationAdapter getConversationAdapter() {
      // InboxMsgFragment's only adapter, set after the DataManager it receives directly.
      return new ConversationAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private NewsPresenter getNewsPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // InfoWallActivity's presenter.
      return new NewsPresenter(d);
    }

    private UserInfoPresenter getUserInfoPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // Four screens use it: ChangeInfoActivity, ChangePhoneActivity, RegisterGuideActivity and
      // UserInfoActivity.
      return new UserInfoPresenter(d);
    }

    private CouponAdapter getCouponAdapter() {
      // MyCouponActivity's adapter.
      return new CouponAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private GiftPresenter getGiftPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // The presenter-package GiftPresenter, for ReceivedGiftActivity only.
      return new GiftPresenter(d);
    }

    private UserSearchAdapter getUserSearchAdapter() {
      // UserSearchDetailFragment's adapter.
      return new UserSearchAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private ChannelOpinionPresenter getChannelOpinionPresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // CreateChannelActivity's presenter.
      return new ChannelOpinionPresenter(d);
    }

    private MySocialHomeAlbumAdapter getMySocialHomeAlbumAdapter() {
      // SocialHomeActivity's album adapter.
      return new MySocialHomeAlbumAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private UserSearchPresenter getUserSearchPresenter() {
      // UserSearchDetailFragment's presenter.
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      return new UserSearchPresenter(d);
    }

    private DelegateEventInfoAdapter getDelegateEventInfoAdapter() {
      // TraceFragment's event-info adapter, the last of its three delegate adapters.
      return new DelegateEventInfoAdapter(ActivityContextProvider.provideContext(activityModule));
    }

    private FansTracePresenter getFansTracePresenter() {
      DataManager d = Preconditions.checkNotNull(DaggerAppComponent.this.appModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
      // UserTraceActivity's presenter.
      return new FansTracePresenter(d);
    }

    /**
     * Like every public inject(...) overload that has a body here, this forwards to its private
     * counterpart and drops the returned instance. Any exception from a getter therefore
     * propagates to the screen calling inject.
     */
    @Override
    public void inject(AddAddressActivity activity) {
      injectAddAddressActivity(activity);
    }

    @Override
    public void inject(AddressActivity activity) {
      injectAddressActivity(activity);
    }

    @Override
    public void inject(AlbumBrowserActivity activity) {
      injectAlbumBrowserActivity(activity);
    }

    @Override
    public void inject(AppraiserClubActivity activity) {
      injectAppraiserClubActivity(activity);
    }

    @Override
    public void inject(AppraiserStatisticsActivity activity) {
      injectAppraiserStatisticsActivity(activity);
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    @Override
    public void inject(ChangeInfoActivity activity) {
      injectChangeInfoActivity(activity);
    }

    @Override
    public void inject(ChangePhoneActivity activity) {
      injectChangePhoneActivity(activity);
    }

    @Override
    public void inject(ChangePwdActivity activity) {
      injectChangePwdActivity(activity);
    }

    @Override
    public void inject(ChannelDetailActivity activity) {
      injectChannelDetailActivity(activity);
    }

    @Override
    public void inject(CreateChannelActivity activity) {
      injectCreateChannelActivity(activity);
    }

    @Override
    public void inject(EditAddressActivity activity) {
      injectEditAddressActivity(activity);
    }

    @Override
    public void inject(EventActivity activity) {

    }

    @Override
    public void inject(ExchangeAwardActivity activity) {
      injectExchangeAwardActivity(activity);
    }

    @Override
    public void inject(ExchangeDetailActivity activity) {
      injectExchangeDetailActivity(activity);
    }

    @Override
    public void inject(FansContributeActivity activity) {
      injectFansContributeActivity(activity);
    }

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    @Override
    public void inject(FocusListActivity activity) {
      injectFocusListActivity(activity);
    }

    @Override
    public void inject(GoldenShopActivity activity) {
      injectGoldenShopActivity(activity);
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
      injectGoodsDetailActivity(activity);
    }

    @Override
    public void inject(GoodsSearchDetailActivity activity) {
      injectGoodsSearchDetailActivity(activity);
    }

    @Override
    public void inject(IdentifyActivity activity) {
      injectIdentifyActivity(activity);
    }

    @Override
    public void inject(IdentifyDetailActivity activity) {
      injectIdentifyDetailActivity(activity);
    }

    @Override
    public void inject(InfoWallActivity activity) {
      injectInfoWallActivity(activity);
    }

    @Override
    public void inject(InviteFriendsActivity activity) {

    }

    @Override
    public void inject(InviteHistoryActivity activity) {
      injectInviteHistoryActivity(activity);
    }

    /**
     * Injects both a DataManager and a LoginPresenter, which involves two separate
     * getDataManager() calls.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(LogisticInfoActivity activity) {
      injectLogisticInfoActivity(activity);
    }

    @Override
    public void inject(LostFindActivity activity) {
      injectLostFindActivity(activity);
    }

    @Override
    public void inject(LotsActivity activity) {
      injectLotsActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(MyAlbumActivity activity) {
      injectMyAlbumActivity(activity);
    }

    @Override
    public void inject(MyChannelActivity activity) {
      injectMyChannelActivity(activity);
    }

    @Override
    public void inject(MyCollectionActivity activity) {

    }

    @Override
    public void inject(MyCouponActivity activity) {
      injectMyCouponActivity(activity);
    }

    @Override
    public void inject(MyIdentifyActivity activity) {
      injectMyIdentifyActivity(activity);
    }

    @Override
    public void inject(MyPurseActivity activity) {
      injectMyPurseActivity(activity);
    }

    /**
     * One of the heaviest injections, with five objects and five Context lookups.
     */
    @Override
    public void inject(NewsDetailActivity activity) {
      injectNewsDetailActivity(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
      injectOrderDetailActivity(activity);
    }

    @Override
    public void inject(PublishIdentifyActivity activity) {
      injectPublishIdentifyActivity(activity);
    }

    @Override
    public void inject(PublishTraceActivity activity) {
      injectPublishTraceActivity(activity);
    }

    @Override
    public void inject(PurseHistoryActivity activity) {
      injectPurseHistoryActivity(activity);
    }

    @Override
    public void inject(ReceivedGiftActivity activity) {
      injectReceivedGiftActivity(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @Override
    public void inject(RegisterGuideActivity activity) {
      injectRegisterGuideActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(SelectAddressActivity activity) {
      injectSelectAddressActivity(activity);
    }

    @Override
    public void inject(SelectEventActivity activity) {
      injectSelectEventActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(ShopActivity activity) {
      injectShopActivity(activity);
    }

    @Override
    public void inject(SocialHomeActivity activity) {
      injectSocialHomeActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(SubmitOrderActivity activity) {
      injectSubmitOrderActivity(activity);
    }

    @Override
    public void inject(SubscribeTraceActivity activity) {
      injectSubscribeTraceActivity(activity);
    }

    @Override
    public void inject(TraceDetailActivity activity) {
      injectTraceDetailActivity(activity);
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }

    @Override
    public void inject(UserTraceActivity activity) {
      injectUserTraceActivity(activity);
    }

    @Override
    public void inject(WaitingIdentifyActivity activity) {
      injectWaitingIdentifyActivity(activity);
    }

    @Override
    public void inject(WatchIdentifyActivity activity) {
      injectWatchIdentifyActivity(activity);
    }

    @Override
    public void inject(WinnerListActivity activity) {
      injectWinnerListActivity(activity);
    }

    @Override
    public void inject(AlertMsgFragment fragment) {
      injectAlertMsgFragment(fragment);
    }

    @Override
    public void inject(AllOrderFragment fragment) {
      injectAllOrderFragment(fragment);
    }

    @Override
    public void inject(ChannelSearchDetailFragment fragment) {
      injectChannelSearchDetailFragment(fragment);
    }

    @Override
    public void inject(CommentMsgFragment fragment) {
      injectCommentMsgFragment(fragment);
    }

    @Override
    public void inject(ContributeRankFragment fragment) {
      injectContributeRankFragment(fragment);
    }

    @Override
    public void inject(DiscoveryFragment fragment) {
      injectDiscoveryFragment(fragment);
    }

    @Override
    public void inject(EventMomentsFragment fragment) {
      injectEventMomentsFragment(fragment);
    }

    @Override
    public void inject(FavouriteRankFragment fragment) {
      injectFavouriteRankFragment(fragment);
    }

    @Override
    public void inject(GoodsSearchDetailFragment fragment) {
      injectGoodsSearchDetailFragment(fragment);
    }

    @Override
    public void inject(HottestChannelFragment fragment) {
      injectHottestChannelFragment(fragment);
    }

    /**
     * The fragment gets a DataManager rather than a presenter.
     */
    @Override
    public void inject(InboxMsgFragment fragment) {
      injectInboxMsgFragment(fragment);
    }

    @Override
    public void inject(InfoCollectionFragment fragment) {
      injectInfoCollectionFragment(fragment);
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    @Override
    public void inject(LikeMsgFragment fragment) {
      injectLikeMsgFragment(fragment);
    }

    @Override
    public void inject(MessageFragment fragment) {
      injectMessageFragment(fragment);
    }

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    @Override
    public void inject(MineUnIdentifyFragment fragment) {
      injectMineUnIdentifyFragment(fragment);
    }

    @Override
    public void inject(MyWishFragment fragment) {
      injectMyWishFragment(fragment);
    }

    @Override
    public void inject(NewestChannelFragment fragment) {
      injectNewestChannelFragment(fragment);
    }

    @Override
    public void inject(NewsSearchDetailFragment fragment) {
      injectNewsSearchDetailFragment(fragment);
    }

    @Override
    public void inject(RushIdentifyFragment fragment) {
      injectRushIdentifyFragment(fragment);
    }

    /**
     * Sets the mvp-package GiftPresenter and a BalancePresenter on the fragment.
     */
    @Override
    public void inject(SendGiftFragment fragment) {
      injectSendGiftFragment(fragment);
    }

    @Override
    public void inject(ShopFragment fragment) {
      injectShopFragment(fragment);
    }

    @Override
    public void inject(SocialInfoFragment fragment) {
      injectSocialInfoFragment(fragment);
    }

    @Override
    public void inject(SocialTraceFragment fragment) {
      injectSocialTraceFragment(fragment);
    }

    @Override
    public void inject(ToPayFragment fragment) {
      injectToPayFragment(fragment);
    }

    @Override
    public void inject(ToReceiveFragment fragment) {
      injectToReceiveFragment(fragment);
    }

    @Override
    public void inject(ToSendFragment fragment) {
      injectToSendFragment(fragment);
    }

    /**
     * Sets a presenter and three delegate adapters on the fragment.
     */
    @Override
    public void inject(TraceFragment fragment) {
      injectTraceFragment(fragment);
    }

    /**
     * Last overload, forwarding like the others.
     */
    @Override
    public void inject(UserSearchDetailFragment fragment) {
      injectUserSearchDetailFragment(fragment);
    }
  }

  /**
   * Collects the one required AppComponent and produces the component. Its constructor is private,
   * so instances come only from DaggerAppComponent.builder().
   */
  public static final class Builder {
    /**
     * Null until appModule(...) is called. build() checks it, and appModule(...) refuses null, so
     * it never goes back to null once set.
     */
    private AppComponent appModuleBuilder;

    private Builder() {
    }

    /**
     * The return type is ViewInjectorFactory, so callers see only createViewInjector and not the
     * concrete component.
     */
    public ViewInjectorFactory build() {
      if (appModuleBuilder == null) {
        // Because AppComponent lives in this package, the message reads
        // "com.renrano.gb.component.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a new component. Calling it twice on one Builder gives two
      // components that share the same AppComponent reference.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so a null AppComponent can never reach
      // build(). Calling this again replaces the earlier value.
      this.appModuleBuilder = Preconditions.checkNotNull(appComponent);
      // Returning the builder lets appModule(...) and build() be chained in one expression.
      return this;
    }
  }
}
