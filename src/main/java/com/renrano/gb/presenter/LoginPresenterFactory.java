package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;

public final class LoginPresenterFactory implements e.c.b<LoginPresenter> {
  public static LoginPresenter newInstance(DataManager dataManager) {
    return new LoginPresenter(dataManager);
  }
}
