package com.renrano.gb.model.adapter;

import android.content.Context;

import e.c.b;

import h.a.a;

/**
 * Builds a new adapter on every get(), using the Context the provider returns at that call.
 */
public final class HotCommitsAdapter_Factory implements b<HotCommitsAdapter> {
  private final a<Context> contextProvider;

  public HotCommitsAdapter_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HotCommitsAdapter get() {
    return new HotCommitsAdapter(contextProvider.get());
  }

  public static HotCommitsAdapter_Factory create(a<Context> contextProvider) {
    return new HotCommitsAdapter_Factory(contextProvider);
  }
}
