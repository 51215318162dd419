/*
 * Two independent static setters assign the cart activity's CartPresenter and CartGoodsAdapter
 * fields. Neither one checks its argument for null.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.CartGoodsAdapter;
import com.renrano.gb.presenter.CartPresenter;

public final class CartActivityInjector {
  public static void injectCartPresenter(CartActivity instance, CartPresenter cartPresenter) {
    instance.presenter = cartPresenter;
  }

  public static void injectCartAdapter(CartActivity instance, CartGoodsAdapter cartAdapter) {
    instance.adapter = cartAdapter;
  }
}
