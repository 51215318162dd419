/*
 * Public entry point for creating InviteHistoryPresenter, whose constructor is package-private.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;

public final class InviteHistoryPresenterFactory {
  public static InviteHistoryPresenter newInstance(DataManager dataManager) {
    return new InviteHistoryPresenter(dataManager);
  }
}
