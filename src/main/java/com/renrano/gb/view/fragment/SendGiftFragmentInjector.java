/*
 * Static setters that give a SendGiftFragment its two presenters: a BalancePresenter in
 * balancePresenter and a GiftPresenter in sendPresenter.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.GiftPresenter;
import com.renrano.gb.presenter.BalancePresenter;

public final class SendGiftFragmentInjector {
  /**
   * Despite its name, this method stores the BalancePresenter, not a GiftPresenter.
   */
  public static void injectGiftPresenter(SendGiftFragment instance, BalancePresenter balancePresenter) {
    instance.balancePresenter = balancePresenter;
  }

  public static void injectSendGiftPresenter(SendGiftFragment instance, GiftPresenter giftPresenter) {
    instance.sendPresenter = giftPresenter;
  }
}
