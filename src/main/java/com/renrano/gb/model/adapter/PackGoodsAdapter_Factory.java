/*
 * Dagger factory that builds a new PackGoodsAdapter on every get(), using the Context that the
 * injected provider returns at that moment.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackGoodsAdapter_Factory implements Factory<PackGoodsAdapter> {
  private final Provider<Context> contextProvider;

  public PackGoodsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackGoodsAdapter get() {
    return new PackGoodsAdapter(contextProvider.get());
  }

  public static PackGoodsAdapter_Factory create(Provider<Context> contextProvider) {
    return new PackGoodsAdapter_Factory(contextProvider);
  }
}
