/*
 * Builds an ExchangeOrderPresenter from a DataManager through its package-private constructor,
 * which it can reach because it is in the same package.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;

public final class ExchangeOrderPresenter_Factory {
    public static ExchangeOrderPresenter newInstance(DataManager dataManager) {
        return new ExchangeOrderPresenter(dataManager);
    }
}
