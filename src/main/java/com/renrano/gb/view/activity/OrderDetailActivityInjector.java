package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.LogisticPresenter;
import com.renrano.gb.presenter.OrderDetailPresenter;

public final class OrderDetailActivityInjector {
  /**
   * Despite the method name, this fills the LogisticPresenter field, orderDetailPresenter.
   */
  public static void injectOrderDetailPresenter(
      OrderDetailActivity instance, LogisticPresenter orderDetailPresenter) {
    instance.orderDetailPresenter = orderDetailPresenter;
  }

  /**
   * The "Second" one fills logisticsPresenter, which holds the OrderDetailPresenter.
   */
  public static void injectOrderDetailSecondPresenter(
      OrderDetailActivity instance, OrderDetailPresenter orderDetailSecondPresenter) {
    instance.logisticsPresenter = orderDetailSecondPresenter;
  }
}
