/*
 * Stores a UserSearchPresenter and a UserSearchAdapter in a UserSearchDetailFragment's fields;
 * each method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.UserSearchAdapter;
import com.renrano.gb.presenter.UserSearchPresenter;


public final class UserSearchDetailFragmentInjector {
  public static void injectPresenter(UserSearchDetailFragment instance,
      UserSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(UserSearchDetailFragment instance, UserSearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
