package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;
import dagger.internal.Factory;

/**
 * Static newInstance reaches the package-private constructor and builds the presenter with the
 * given DataManager.
 */
public final class ExchangeCmdsPresenter_Factory implements Factory<ExchangeCmdsPresenter> {
    public static ExchangeCmdsPresenter newInstance(DataManager dataManager) {
        return new ExchangeCmdsPresenter(dataManager);
    }
}
