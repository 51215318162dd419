/*
 * Writes an ExchangeOrderPresenter into an ExchangeAwardActivity's mPresenter field, with no null
 * check, so null is stored as given.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ExchangeOrderPresenter;

public final class ExchangeAwardActivityInjector {
    public static void injectPresenter(ExchangeAwardActivity instance, ExchangeOrderPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
