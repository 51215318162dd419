package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;
import dagger.internal.Factory;

/**
 * Static newInstance reaches the package-private constructor and builds the presenter with the
 * given DataManager.
 */
public final class ExchangeOrderPresenter_Factory implements Factory<ExchangeOrderPresenter> {
    public static ExchangeOrderPresenter newInstance(DataManager dataManager) {
        return new ExchangeOrderPresenter(dataManager);
    }
}
