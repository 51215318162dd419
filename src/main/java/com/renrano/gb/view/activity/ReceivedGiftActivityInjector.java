/*
 * Supplies a ReceivedGiftActivity with a GiftPresenter and a ReceivedGiftsAdapter, with one static
 * setter each, storing whatever reference is passed, null included.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.ReceivedGiftsAdapter;
import com.renrano.gb.presenter.GiftPresenter;

public final class ReceivedGiftActivityInjector {
  public static void injectPresenter(ReceivedGiftActivity instance, GiftPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ReceivedGiftActivity instance, ReceivedGiftsAdapter adapter) {
    instance.adapter = adapter;
  }
}
