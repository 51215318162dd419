/*
 * Writes an IdentifyPaymentPresenter into an IdentifyActivity's presenter field, and a null
 * argument is stored unchanged.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.mvp.IdentifyPaymentPresenter;

public final class IdentifyActivityInjector {
  public static void injectPresenter(IdentifyActivity instance, IdentifyPaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
