/*
 * Dagger factory for CouponAdapter: each get() creates a new adapter, taking its Context from the
 * provider at call time, so separate calls never share paging state.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponAdapter_Factory implements Factory<CouponAdapter> {
  private final Provider<Context> contextProvider;

  public CouponAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponAdapter get() {
    return new CouponAdapter(contextProvider.get());
  }

  public static CouponAdapter_Factory create(Provider<Context> contextProvider) {
    return new CouponAdapter_Factory(contextProvider);
  }
}
