/*
 * Supplies a SubmitOrderActivity with an OrderPresenter, an AddressPresenter and a
 * SubmitOrderGoodsAdapter, each written to its own field by a separate static method.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.SubmitOrderGoodsAdapter;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.presenter.OrderPresenter;

public final class SubmitOrderActivityInjector {
  public static void injectOrderPresenter(SubmitOrderActivity instance, OrderPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  /**
   * The AddressPresenter type is also set into EditAddressActivity and SelectAddressActivity by
   * their own injectors, but this call fills only this activity's field.
   */
  public static void injectAddressPresenter(SubmitOrderActivity instance, AddressPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }

  public static void injectGoodsAdapter(SubmitOrderActivity instance, SubmitOrderGoodsAdapter goodsAdapter) {
    instance.goodsAdapter = goodsAdapter;
  }
}
