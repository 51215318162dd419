package com.renrano.gb.presenter;

import com.renrano.gb.model.cache.DataManager;
import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public static LoginPresenter newInstance(DataManager dataManager) {
    return new LoginPresenter(dataManager);
  }
}
