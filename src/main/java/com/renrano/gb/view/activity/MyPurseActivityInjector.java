/*
 * Three static setters give the purse activity its balance, order-pay and recharge presenters.
 * Each goes into its own field, with no checks.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;

public final class MyPurseActivityInjector {
  public static void injectMyPursePresenter(
      MyPurseActivity instance, BalancePresenter pursePresenter) {
    instance.pursePresenter = pursePresenter;
  }

  /**
   * "Second" and "Third" in the setter names map to payOrderPresenter and rechargePresenter
   * respectively, so keep that pairing when adding presenters.
   */
  public static void injectMyPurseSecondPresenter(
      MyPurseActivity instance, OrderPayPresenter payOrderPresenter) {
    instance.payOrderPresenter = payOrderPresenter;
  }

  public static void injectMyPurseThirdPresenter(
      MyPurseActivity instance, RechargePresenter rechargePresenter) {
    instance.rechargePresenter = rechargePresenter;
  }
}
