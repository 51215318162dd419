/*
 * Dagger factory that turns a provider of the HTTP helper into DataManager instances. The provider
 * is only held here and is asked for a helper when get() runs, not at construction.
 */
package com.renrano.gb.model.cache;

import com.renrano.gb.model.net.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<HttpHelper> httpHelperProvider;

  public DataManager_Factory(Provider<HttpHelper> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DataManager get() {
    // Each get() builds a new DataManager around the HttpHelper the provider returns.
    return new DataManager(httpHelperProvider.get());
  }

  /**
   * Static entry point for wiring; equivalent to calling the constructor.
   */
  public static DataManager_Factory create(Provider<HttpHelper> httpHelperProvider) {
    return new DataManager_Factory(httpHelperProvider);
  }
}
