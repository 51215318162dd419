/*
 * Gives a GoodsSearchDetailActivity its GoodsSearchPresenter and its ShopGoodsListAdapter, with
 * one static setter each, by plain field assignment without checking the arguments.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.presenter.GoodsSearchPresenter;

public final class GoodsSearchDetailActivityInjector {
    public static void injectPresenter(GoodsSearchDetailActivity instance, GoodsSearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(GoodsSearchDetailActivity instance, ShopGoodsListAdapter adapter) {
        instance.adapter = adapter;
    }
}
