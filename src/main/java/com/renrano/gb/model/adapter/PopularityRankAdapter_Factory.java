package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new PopularityRankAdapter on every get(), using the Context the
 * injected provider returns at that time.
 */
public final class PopularityRankAdapter_Factory implements Factory<PopularityRankAdapter> {
  private final Provider<Context> contextProvider;

  public PopularityRankAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PopularityRankAdapter get() {
    return new PopularityRankAdapter(contextProvider.get());
  }

  public static PopularityRankAdapter_Factory create(Provider<Context> contextProvider) {
    return new PopularityRankAdapter_Factory(contextProvider);
  }
}
