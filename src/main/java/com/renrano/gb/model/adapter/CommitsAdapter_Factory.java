/*
 * Supplies CommitsAdapter instances for dependency injection: each get() builds a new adapter from
 * the Context the provider returns at that moment, and create wraps a provider in a new factory.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitsAdapter_Factory implements Factory<CommitsAdapter> {
  private final Provider<Context> contextProvider;

  public CommitsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommitsAdapter get() {
    return new CommitsAdapter(contextProvider.get());
  }

  public static CommitsAdapter_Factory create(Provider<Context> contextProvider) {
    return new CommitsAdapter_Factory(contextProvider);
  }
}
