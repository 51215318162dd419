package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;
import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Calls the package-private constructor, so code outside this package can create the presenter.
   */
  public static SplashPresenter provideInstance(DataManager manager) {
    return new SplashPresenter(manager);
  }
}
