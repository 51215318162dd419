/*
 * Builds HomeInfoAdapter instances for Dagger. Each get asks the stored provider for a Context and
 * constructs a new adapter with it, while create only wraps the provider.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInfoAdapter_Factory implements Factory<HomeInfoAdapter> {
  private final Provider<Context> contextProvider;

  public HomeInfoAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeInfoAdapter get() {
    return new HomeInfoAdapter(contextProvider.get());
  }

  public static HomeInfoAdapter_Factory create(Provider<Context> contextProvider) {
    return new HomeInfoAdapter_Factory(contextProvider);
  }
}
