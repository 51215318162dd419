package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.UserInfoPresenter;

/**
 * ChangeInfoActivity shares the UserInfoPresenter type with UserInfoActivity.
 */
public final class ChangeInfoActivityInjector implements e.b<ChangeInfoActivity> {
  public static void injectChangeInfoPresenter(
      ChangeInfoActivity instance, UserInfoPresenter changeInfoPresenter) {
    instance.presenter = changeInfoPresenter;
  }
}
