/*
 * Three static setters give the watch-identify activity its StatisticsPresenter,
 * AppraisalPresenter2 and WatchIdentifyAdapter. All three must be set before the activity's
 * initData runs. initData calls attachView on both presenters and hands the adapter to the list,
 * with no null checks.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.WatchIdentifyAdapter;
import com.renrano.gb.presenter.AppraisalPresenter2;
import com.renrano.gb.presenter.StatisticsPresenter;

public final class WatchIdentifyActivityInjector {
  public static void injectWatchIdentifyStatisticsPresenter(
      WatchIdentifyActivity instance, StatisticsPresenter watchIdentifyStatisticsPresenter) {
    instance.statisticsPresenter = watchIdentifyStatisticsPresenter;
  }

  public static void injectWatchIdentifyListPresenter(
      WatchIdentifyActivity instance, AppraisalPresenter2 watchIdentifyListPresenter) {
    instance.listPresenter = watchIdentifyListPresenter;
  }

  public static void injectWatchIdentifyAdapter(
      WatchIdentifyActivity instance, WatchIdentifyAdapter watchIdentifyAdapter) {
    instance.adapter = watchIdentifyAdapter;
  }
}
