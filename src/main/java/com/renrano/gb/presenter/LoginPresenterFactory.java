/*
 * Public entry point for creating LoginPresenter, whose constructor is package-private.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;

public final class LoginPresenterFactory {
  public static LoginPresenter newInstance(DataManager dataManager) {
    return new LoginPresenter(dataManager);
  }
}
