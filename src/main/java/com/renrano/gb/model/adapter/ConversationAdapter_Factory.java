/*
 * Dagger factory for ConversationAdapter: each get() builds a new adapter with the Context the
 * provider supplies at that moment, so separate calls never share an adapter.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationAdapter_Factory implements Factory<ConversationAdapter> {
  private final Provider<Context> contextProvider;

  public ConversationAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConversationAdapter get() {
    // No caching here; scoping, if any, is handled by whoever holds this factory.
    return new ConversationAdapter(contextProvider.get());
  }

  public static ConversationAdapter_Factory create(Provider<Context> contextProvider) {
    return new ConversationAdapter_Factory(contextProvider);
  }
}
