/*
 * Stores an OrderListPresenter and an OrderAdapter in an AllOrderFragment's fields; each method
 * writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.OrderAdapter;
import com.renrano.gb.mvp.OrderListPresenter;


public final class AllOrderFragmentInjector {
  public static void injectPresenter(AllOrderFragment instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(AllOrderFragment instance, OrderAdapter adapter) {
    instance.adapter = adapter;
  }
}
