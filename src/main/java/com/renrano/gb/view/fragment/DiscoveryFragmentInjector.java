package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.IdentifyPricePresenter;
import com.renrano.gb.presenter.UserPresenter;


/**
 * Dagger member injector. The object passed as bannerPresenter is stored in the userCache field,
 * and presenter fills presenter.
 */
public final class DiscoveryFragmentInjector {
  public static void injectBannerPresenter(DiscoveryFragment instance,
      IdentifyPricePresenter bannerPresenter) {
    instance.userCache = bannerPresenter;
  }

  public static void injectPresenter(DiscoveryFragment instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }
}
