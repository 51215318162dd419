package com.renrano.gb.model.adapter;

import android.content.Context;

import e.c.b;

import h.a.a;

/**
 * Each get() builds a new adapter with the Context the provider gives at that moment. Nothing is
 * cached between calls.
 */
public final class IdentifyDetailPicAdapter_Factory implements b<IdentifyDetailPicAdapter> {
  private final a<Context> contextProvider;

  public IdentifyDetailPicAdapter_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifyDetailPicAdapter get() {
    return new IdentifyDetailPicAdapter(contextProvider.get());
  }

  public static IdentifyDetailPicAdapter_Factory create(a<Context> contextProvider) {
    return new IdentifyDetailPicAdapter_Factory(contextProvider);
  }
}
