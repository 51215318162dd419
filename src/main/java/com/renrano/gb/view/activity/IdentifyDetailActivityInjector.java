/*
 * Populates an IdentifyDetailActivity with five presenters and three adapters, using one static
 * method per field. Each method is a single assignment with no checks, so the caller decides the
 * order and what gets passed. The methods share no state apart from the target instance.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.AppendPicAdapter;
import com.renrano.gb.model.adapter.IdentifyDetailPicAdapter;
import com.renrano.gb.model.adapter.IdentifyLogAdapter;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.IdentifyPublishPresenter2;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.presenter.RewardOrderPresenter;

public final class IdentifyDetailActivityInjector {
  /**
   * The RewardOrderPresenter argument lands in the balancePresenter field, so that field's
   * declared type must accept a RewardOrderPresenter for this to compile.
   */
  public static void injectRewardPresenter(
      IdentifyDetailActivity instance, RewardOrderPresenter rewardPresenter) {
    instance.balancePresenter = rewardPresenter;
  }

  /**
   * Likewise, the BalancePresenter argument is written into rewardPresenter; together these two
   * methods fill both fields.
   */
  public static void injectBalancePresenter(
      IdentifyDetailActivity instance, BalancePresenter balancePresenter) {
    instance.rewardPresenter = balancePresenter;
  }

  public static void injectPayPresenter(IdentifyDetailActivity instance, RechargePresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  public static void injectTransferPresenter(
      IdentifyDetailActivity instance, OrderPayPresenter transferPresenter) {
    instance.transferPresenter = transferPresenter;
  }

  public static void injectDetailPresenter(
      IdentifyDetailActivity instance, IdentifyPublishPresenter2 detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }

  /**
   * The three adapter setters fill logAdapter, originAdapter and appendAdapter, matching their
   * parameter names.
   */
  public static void injectLogAdapter(IdentifyDetailActivity instance, IdentifyLogAdapter logAdapter) {
    instance.logAdapter = logAdapter;
  }

  public static void injectOriginAdapter(IdentifyDetailActivity instance, IdentifyDetailPicAdapter originAdapter) {
    instance.originAdapter = originAdapter;
  }

  public static void injectAppendAdapter(IdentifyDetailActivity instance, AppendPicAdapter appendAdapter) {
    instance.appendAdapter = appendAdapter;
  }
}
