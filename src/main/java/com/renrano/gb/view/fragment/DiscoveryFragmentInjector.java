package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.IdentifyPricePresenter;
import com.renrano.gb.presenter.UserPresenter;


/**
 * Dagger member injector. The object passed as bannerPresenter is stored in the presenter field,
 * and presenter fills userCache.
 */
public final class DiscoveryFragmentInjector {
  public static void injectBannerPresenter(DiscoveryFragment instance,
      IdentifyPricePresenter bannerPresenter) {
    instance.presenter = bannerPresenter;
  }

  public static void injectPresenter(DiscoveryFragment instance, UserPresenter presenter) {
    instance.userCache = presenter;
  }
}
