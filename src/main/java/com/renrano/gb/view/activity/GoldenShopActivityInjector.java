/*
 * Wires three objects into a GoldenShopActivity: a BalancePresenter, a GoldenGoodsPresenter and a
 * GoldenGoodsAdapter. Each is written by its own static method into a field that is visible within
 * the package.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.GoldenGoodsAdapter;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.GoldenGoodsPresenter;

public final class GoldenShopActivityInjector {
  public static void injectBalancePresenter(GoldenShopActivity instance, BalancePresenter balancePresenter) {
    instance.balancePresenter = balancePresenter;
  }

  /**
   * The GoldenGoodsPresenter goes into the field named presenter, not mPresenter as the method
   * name reads.
   */
  public static void injectMPresenter(GoldenShopActivity instance, GoldenGoodsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectAdapter(GoldenShopActivity instance, GoldenGoodsAdapter adapter) {
    instance.adapter = adapter;
  }
}
