package com.renrano.gb.model.adapter;

import android.content.Context;

import e.c.b;

import h.a.a;

/**
 * Every get() builds a new adapter with the provider's current Context, never a shared instance.
 */
public final class PopularityRankAdapter_Factory implements b<PopularityRankAdapter> {
  private final a<Context> contextProvider;

  public PopularityRankAdapter_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PopularityRankAdapter get() {
    return new PopularityRankAdapter(contextProvider.get());
  }

  public static PopularityRankAdapter_Factory create(a<Context> contextProvider) {
    return new PopularityRankAdapter_Factory(contextProvider);
  }
}
