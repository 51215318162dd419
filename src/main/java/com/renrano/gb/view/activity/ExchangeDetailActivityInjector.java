/*
 * Sets an ExchangeDetailActivity's mPresenter field to the given ExchangeCmdsPresenter, and a
 * second call replaces the earlier value.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ExchangeCmdsPresenter;

public final class ExchangeDetailActivityInjector {
    public static void injectDetailCmdsPresenter(ExchangeDetailActivity instance, ExchangeCmdsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
