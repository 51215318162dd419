/*
 * Assigns a ProductPresenter to a GoodsDetailActivity's presenter field, and the activity's field
 * holds it only once this runs.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ProductPresenter;

public final class GoodsDetailActivityInjector {
    public static void injectPresenter(GoodsDetailActivity instance, ProductPresenter presenter) {
        instance.presenter = presenter;
    }
}
