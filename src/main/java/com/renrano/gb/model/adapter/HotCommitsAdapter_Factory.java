/*
 * Dagger factory whose get builds a new HotCommitsAdapter from the provider's current Context on
 * every call, with no caching; create wraps a provider in a factory.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotCommitsAdapter_Factory implements Factory<HotCommitsAdapter> {
  private final Provider<Context> contextProvider;

  public HotCommitsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HotCommitsAdapter get() {
    return new HotCommitsAdapter(contextProvider.get());
  }

  public static HotCommitsAdapter_Factory create(Provider<Context> contextProvider) {
    return new HotCommitsAdapter_Factory(contextProvider);
  }
}
