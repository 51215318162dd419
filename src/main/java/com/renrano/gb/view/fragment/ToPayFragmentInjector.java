/*
 * Stores an OrderListPresenter and an OrderAdapter in a ToPayFragment's fields; each method writes
 * its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.OrderAdapter;
import com.renrano.gb.mvp.OrderListPresenter;


public final class ToPayFragmentInjector {
  public static void injectPresenter(ToPayFragment instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ToPayFragment instance, OrderAdapter adapter) {
    instance.adapter = adapter;
  }
}
