package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ExchangeCmdsPresenter;
import e.b;

public final class ExchangeDetailActivityInjector implements b<ExchangeDetailActivity> {
    /**
     * Stores the argument into mPresenter as given, with no null check.
     */
    public static void injectDetailCmdsPresenter(ExchangeDetailActivity instance, ExchangeCmdsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
