/*
 * Stores a ShopGoodsListAdapter and a GoodsSearchPresenter in a GoodsSearchDetailFragment's
 * fields; each method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.presenter.GoodsSearchPresenter;


public final class GoodsSearchDetailFragmentInjector {
  public static void injectAdapter(GoodsSearchDetailFragment instance, ShopGoodsListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(GoodsSearchDetailFragment instance,
      GoodsSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
