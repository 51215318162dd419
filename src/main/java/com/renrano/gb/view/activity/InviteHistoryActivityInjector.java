/*
 * Sets an InviteHistoryActivity's adapter and presenter fields from the given InviteHistoryAdapter
 * and InviteHistoryPresenter, and the two methods can be called in either order.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.InviteHistoryAdapter;
import com.renrano.gb.presenter.InviteHistoryPresenter;

public final class InviteHistoryActivityInjector {
  public static void injectAdapter(InviteHistoryActivity instance, InviteHistoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(InviteHistoryActivity instance, InviteHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
