/*
 * Builds GoodsTypeAdapter instances for Dagger. Each get takes a Context from the stored provider
 * and returns a new adapter, while create only wraps the provider.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsTypeAdapter_Factory implements Factory<GoodsTypeAdapter> {
  private final Provider<Context> contextProvider;

  public GoodsTypeAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsTypeAdapter get() {
    return new GoodsTypeAdapter(contextProvider.get());
  }

  public static GoodsTypeAdapter_Factory create(Provider<Context> contextProvider) {
    return new GoodsTypeAdapter_Factory(contextProvider);
  }
}
