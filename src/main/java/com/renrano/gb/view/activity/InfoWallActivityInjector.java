/*
 * Supplies an InfoWallActivity with an InfoAdapter and a NewsPresenter through two independent
 * setters, each of which overwrites one field of the activity.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.InfoAdapter;
import com.renrano.gb.presenter.NewsPresenter;

public final class InfoWallActivityInjector {
  public static void injectAdapter(InfoWallActivity instance, InfoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(InfoWallActivity instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
