/*
 * Static factory that reaches the package-private SplashPresenter constructor, passing the
 * DataManager straight through.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;

public final class SplashPresenterFactory {
  public static SplashPresenter provideInstance(DataManager manager) {
    return new SplashPresenter(manager);
  }
}
