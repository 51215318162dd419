/*
 * Static factory that reaches the package-private BindPresenter constructor, passing the
 * DataManager straight through.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;

public final class BindPresenterFactory {
  public static BindPresenter provideInstance(DataManager manager) {
    return new BindPresenter(manager);
  }
}
