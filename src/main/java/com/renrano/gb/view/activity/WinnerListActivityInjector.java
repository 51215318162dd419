/*
 * Two static setters assign the winner list activity's presenter and adapter. initData uses both
 * without null checks, so both must be set before it runs.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.WinnerListAdapter;
import com.renrano.gb.presenter.LotsWinnerPresenter;

public final class WinnerListActivityInjector {
  public static void injectWinnerListPresenter(
      WinnerListActivity instance, LotsWinnerPresenter winnerListPresenter) {
    instance.winnerPresenter = winnerListPresenter;
  }

  public static void injectWinnerListAdapter(
      WinnerListActivity instance, WinnerListAdapter winnerListAdapter) {
    instance.winnerAdapter = winnerListAdapter;
  }
}
