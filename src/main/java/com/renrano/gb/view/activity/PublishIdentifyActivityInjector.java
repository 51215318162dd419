/*
 * Five static setters give the publish-identify activity four presenters and a picture adapter by
 * direct assignment. Setter names, field names and types do not line up, so match each setter by
 * the field it writes.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.IdentifyPicAdapter;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.IdentifyPublishPresenter;
import com.renrano.gb.presenter.RechargePresenter;

public final class PublishIdentifyActivityInjector {
  /**
   * The BalancePresenter is stored in tipPresenter.
   */
  public static void injectPublishIdentifyWalletPresenter(
      PublishIdentifyActivity instance, BalancePresenter publishIdentifyWalletPresenter) {
    instance.tipPresenter = publishIdentifyWalletPresenter;
  }

  /**
   * The OrderPayPresenter is stored in orderPresenter.
   */
  public static void injectPublishIdentifyRewardPresenter(
      PublishIdentifyActivity instance, OrderPayPresenter publishIdentifyRewardPresenter) {
    instance.orderPresenter = publishIdentifyRewardPresenter;
  }

  public static void injectPublishIdentifyPresenter(
      PublishIdentifyActivity instance, IdentifyPublishPresenter publishIdentifyPresenter) {
    instance.publishPresenter = publishIdentifyPresenter;
  }

  /**
   * The RechargePresenter is stored in goldPresenter. In the appraiser club activity, by contrast,
   * goldPresenter holds a BalancePresenter.
   */
  public static void injectPublishIdentifyListPresenter(
      PublishIdentifyActivity instance, RechargePresenter publishIdentifyListPresenter) {
    instance.goldPresenter = publishIdentifyListPresenter;
  }

  public static void injectPublishIdentifyPicAdapter(
      PublishIdentifyActivity instance, IdentifyPicAdapter publishIdentifyPicAdapter) {
    instance.picAdapter = publishIdentifyPicAdapter;
  }
}
