package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ExchangeOrderPresenter;
import e.b;

/**
 * Writes mPresenter directly; the field must stay visible within this package.
 */
public final class ExchangeAwardActivityInjector implements b<ExchangeAwardActivity> {
    public static void injectPresenter(ExchangeAwardActivity instance, ExchangeOrderPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
