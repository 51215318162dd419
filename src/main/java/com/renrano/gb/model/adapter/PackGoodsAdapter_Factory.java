package com.renrano.gb.model.adapter;

import android.content.Context;

import e.c.b;

import h.a.a;

/**
 * Every get() builds a new adapter with the Context the provider gives at that moment; no instance
 * is shared.
 */
public final class PackGoodsAdapter_Factory implements b<PackGoodsAdapter> {
  private final a<Context> contextProvider;

  public PackGoodsAdapter_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackGoodsAdapter get() {
    return new PackGoodsAdapter(contextProvider.get());
  }

  public static PackGoodsAdapter_Factory create(a<Context> contextProvider) {
    return new PackGoodsAdapter_Factory(contextProvider);
  }
}
