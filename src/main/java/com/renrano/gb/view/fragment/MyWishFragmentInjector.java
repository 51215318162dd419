/*
 * Static setters that store a WishPresenter and a WishListAdapter in a MyWishFragment's presenter
 * and adapter fields, overwriting them.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.WishPresenter;
import com.renrano.gb.model.adapter.WishListAdapter;

public final class MyWishFragmentInjector {
  public static void injectWishPresenter(MyWishFragment instance, WishPresenter wishPresenter) {
    instance.presenter = wishPresenter;
  }

  public static void injectWishListAdapter(MyWishFragment instance, WishListAdapter wishListAdapter) {
    instance.adapter = wishListAdapter;
  }
}
