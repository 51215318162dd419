/*
 * Fills two fields of a FansContributeActivity, mPresenter and mAdapter, with one static method
 * for each. The two calls are independent and may run in either order.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.FansContributeAdapter;
import com.renrano.gb.mvp.FansRankingPresenter;

public final class FansContributeActivityInjector {
  public static void injectMPresenter(FansContributeActivity instance, FansRankingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(FansContributeActivity instance, FansContributeAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
