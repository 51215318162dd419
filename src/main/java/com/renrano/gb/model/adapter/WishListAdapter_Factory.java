/*
 * Dagger factory that builds a WishListAdapter on demand: each get() call pulls a Context from the
 * injected provider and hands it to a brand-new adapter, so no instance is cached here.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListAdapter_Factory implements Factory<WishListAdapter> {
  private final Provider<Context> contextProvider;

  public WishListAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WishListAdapter get() {
    return new WishListAdapter(contextProvider.get());
  }

  public static WishListAdapter_Factory create(Provider<Context> contextProvider) {
    return new WishListAdapter_Factory(contextProvider);
  }
}
