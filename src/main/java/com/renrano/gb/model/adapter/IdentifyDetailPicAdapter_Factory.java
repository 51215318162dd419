/*
 * Dagger factory whose get builds a fresh IdentifyDetailPicAdapter on each call, reading the
 * Context from the provider at that moment; create is the static way to wrap a provider in a
 * factory.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifyDetailPicAdapter_Factory implements Factory<IdentifyDetailPicAdapter> {
  private final Provider<Context> contextProvider;

  public IdentifyDetailPicAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifyDetailPicAdapter get() {
    return new IdentifyDetailPicAdapter(contextProvider.get());
  }

  public static IdentifyDetailPicAdapter_Factory create(Provider<Context> contextProvider) {
    return new IdentifyDetailPicAdapter_Factory(contextProvider);
  }
}
