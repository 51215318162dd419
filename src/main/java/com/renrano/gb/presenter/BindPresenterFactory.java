package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;
import dagger.internal.Factory;

public final class BindPresenterFactory implements Factory<BindPresenter> {
  /**
   * Calls the package-private constructor, so code outside this package can create the presenter.
   */
  public static BindPresenter provideInstance(DataManager manager) {
    return new BindPresenter(manager);
  }
}
