/*
 * Stores an EventAdapter and a MomentPresenter in an EventMomentsFragment's fields; each method
 * writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.presenter.MomentPresenter;


public final class EventMomentsFragmentInjector {
  public static void injectAdapter(EventMomentsFragment instance, EventAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(EventMomentsFragment instance, MomentPresenter presenter) {
    instance.presenter = presenter;
  }
}
