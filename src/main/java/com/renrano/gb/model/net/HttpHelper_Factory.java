/*
 * Dagger factory for HttpHelper. Each get() builds a new HttpHelper from the Context that the
 * provider gives at that moment, so each result has its own service map.
 */
package com.renrano.gb.model.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHelper_Factory implements Factory<HttpHelper> {
  private final Provider<Context> contextProvider;

  public HttpHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpHelper get() {
    return new HttpHelper(contextProvider.get());
  }

  public static HttpHelper_Factory create(Provider<Context> contextProvider) {
    return new HttpHelper_Factory(contextProvider);
  }
}
