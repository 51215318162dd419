/*
 * Stores an OrderListPresenter and an OrderAdapter in a ToSendFragment's fields; each method
 * writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.OrderAdapter;
import com.renrano.gb.mvp.OrderListPresenter;


public final class ToSendFragmentInjector {
  public static void injectPresenter(ToSendFragment instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ToSendFragment instance, OrderAdapter adapter) {
    instance.adapter = adapter;
  }
}
