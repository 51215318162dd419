package com.renrano.gb.model.adapter;

import android.content.Context;

import e.c.b;

import h.a.a;

public final class WishListAdapter_Factory implements b<WishListAdapter> {
  private final a<Context> contextProvider;

  public WishListAdapter_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WishListAdapter get() {
    // Each call creates a new adapter from a fresh contextProvider lookup, so no instance is
    // shared between calls.
    return new WishListAdapter(contextProvider.get());
  }

  public static WishListAdapter_Factory create(a<Context> contextProvider) {
    return new WishListAdapter_Factory(contextProvider);
  }
}
