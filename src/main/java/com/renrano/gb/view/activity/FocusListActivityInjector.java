/*
 * Supplies a FocusListActivity with its adapter and its SocialFollowPresenter through two separate
 * setters. Neither touches the other's field, so the order does not matter.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.FocusListAdapter;
import com.renrano.gb.presenter.SocialFollowPresenter;

public final class FocusListActivityInjector {
  public static void injectAdapter(FocusListActivity instance, FocusListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(FocusListActivity instance, SocialFollowPresenter presenter) {
    instance.presenter = presenter;
  }
}
