/*
 * Two static setters give the appraiser statistics activity its AppraiserPresenter2 and its
 * AppraiserRewardDetailAdapter by direct field assignment. They share no state, so they may run in
 * either order.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.AppraiserRewardDetailAdapter;
import com.renrano.gb.presenter.AppraiserPresenter2;

public final class AppraiserStatisticsActivityInjector {
  public static void injectAppraiserStatisticsPresenter(
      AppraiserStatisticsActivity instance, AppraiserPresenter2 appraiserStatisticsPresenter) {
    instance.presenter = appraiserStatisticsPresenter;
  }

  public static void injectAppraiserStatisticsAdapter(
      AppraiserStatisticsActivity instance, AppraiserRewardDetailAdapter appraiserStatisticsAdapter) {
    instance.adapter = appraiserStatisticsAdapter;
  }
}
