/*
 * Six static setters each assign one collaborator to a field of the appraiser club activity. There
 * are five presenters of different types and one AppraiserAdapter. Setter names and field names do
 * not line up, so check which field a setter writes before renaming either side. No setter
 * validates its argument.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.AppraiserAdapter;
import com.renrano.gb.presenter.AppraiserPresenter;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.presenter.RewardOrderPresenter;

public final class AppraiserClubActivityInjector {
  public static void injectAppraiserClubAdapterPresenter(
      AppraiserClubActivity instance, RewardOrderPresenter appraiserClubAdapterPresenter) {
    instance.rewardPresenter = appraiserClubAdapterPresenter;
  }

  public static void injectAppraiserClubPresenter(
      AppraiserClubActivity instance, AppraiserPresenter appraiserClubPresenter) {
    instance.appraiserPresenter = appraiserClubPresenter;
  }

  /**
   * Writes the BalancePresenter into goldPresenter, not into a field named for the wallet.
   */
  public static void injectAppraiserClubWalletPresenter(
      AppraiserClubActivity instance, BalancePresenter appraiserClubWalletPresenter) {
    instance.goldPresenter = appraiserClubWalletPresenter;
  }

  /**
   * Writes the OrderPayPresenter into transferPresenter, not into a field named for the reward.
   */
  public static void injectAppraiserClubRewardPresenter(
      AppraiserClubActivity instance, OrderPayPresenter appraiserClubRewardPresenter) {
    instance.transferPresenter = appraiserClubRewardPresenter;
  }

  /**
   * Writes the RechargePresenter into payPresenter, not into a field named for the list.
   */
  public static void injectAppraiserClubListPresenter(
      AppraiserClubActivity instance, RechargePresenter appraiserClubListPresenter) {
    instance.payPresenter = appraiserClubListPresenter;
  }

  public static void injectAppraiserClubAdapter(
      AppraiserClubActivity instance, AppraiserAdapter appraiserClubAdapter) {
    instance.adapter = appraiserClubAdapter;
  }
}
