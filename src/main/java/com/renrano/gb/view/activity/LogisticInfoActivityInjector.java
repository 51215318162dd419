/*
 * Two static setters fill the logistic info activity's LogisticPresenter and DeliveryAdapter
 * fields by direct assignment. They share no state and may run in either order.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.DeliveryAdapter;
import com.renrano.gb.presenter.LogisticPresenter;

public final class LogisticInfoActivityInjector {
  public static void injectLogisticInfoPresenter(
      LogisticInfoActivity instance, LogisticPresenter logisticInfoPresenter) {
    instance.presenter = logisticInfoPresenter;
  }

  public static void injectLogisticInfoAdapter(
      LogisticInfoActivity instance, DeliveryAdapter logisticInfoAdapter) {
    instance.adapter = logisticInfoAdapter;
  }
}
