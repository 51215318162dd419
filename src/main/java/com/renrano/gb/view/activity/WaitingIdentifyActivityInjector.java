/*
 * Two static setters fill the waiting-identify activity: a StatisticsPresenter goes into presenter
 * and an IdentifyUpdatePresenter into orderPresenter.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.IdentifyUpdatePresenter;
import com.renrano.gb.presenter.StatisticsPresenter;

public final class WaitingIdentifyActivityInjector {
  public static void injectWaitingIdentifyStatisticsPresenter(
      WaitingIdentifyActivity instance, StatisticsPresenter waitingIdentifyStatisticsPresenter) {
    instance.presenter = waitingIdentifyStatisticsPresenter;
  }

  /**
   * The IdentifyUpdatePresenter goes into orderPresenter, even though the setter is named as the
   * activity's main presenter.
   */
  public static void injectWaitingIdentifyPresenter(
      WaitingIdentifyActivity instance, IdentifyUpdatePresenter waitingIdentifyPresenter) {
    instance.orderPresenter = waitingIdentifyPresenter;
  }
}
