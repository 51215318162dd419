/*
 * Three static setters give the lots activity its TagPresenter and two separate adapters, each by
 * direct assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.GoodsPicAdapter;
import com.renrano.gb.model.adapter.LotsNumAdapter;
import com.renrano.gb.presenter.TagPresenter;

public final class LotsActivityInjector {
  public static void injectLotsPresenter(LotsActivity instance, TagPresenter lotsPresenter) {
    instance.presenter = lotsPresenter;
  }

  /**
   * The GoodsPicAdapter goes into picAdapter. The LotsNumAdapter is kept apart in its own
   * numAdapter field.
   */
  public static void injectLotsGoodsPicAdapter(
      LotsActivity instance, GoodsPicAdapter lotsGoodsPicAdapter) {
    instance.picAdapter = lotsGoodsPicAdapter;
  }

  public static void injectLotsNumAdapter(LotsActivity instance, LotsNumAdapter lotsNumAdapter) {
    instance.numAdapter = lotsNumAdapter;
  }
}
