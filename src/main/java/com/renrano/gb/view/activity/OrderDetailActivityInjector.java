package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.LogisticPresenter;
import com.renrano.gb.presenter.OrderDetailPresenter;

public final class OrderDetailActivityInjector {
  /**
   * Despite the method name, this fills logisticsPresenter with a LogisticPresenter.
   */
  public static void injectOrderDetailPresenter(
      OrderDetailActivity instance, LogisticPresenter orderDetailPresenter) {
    instance.logisticsPresenter = orderDetailPresenter;
  }

  /**
   * The "Second" one fills orderDetailPresenter.
   */
  public static void injectOrderDetailSecondPresenter(
      OrderDetailActivity instance, OrderDetailPresenter orderDetailSecondPresenter) {
    instance.orderDetailPresenter = orderDetailSecondPresenter;
  }
}
