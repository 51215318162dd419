/*
 * Static setters that store an ArticlePresenter and a HomeInfoAdapter in an InfoFragment's
 * presenter and adapter fields, overwriting them on each call.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.ArticlePresenter;
import com.renrano.gb.model.adapter.HomeInfoAdapter;

public final class InfoFragmentInjector {
  public static void injectInfoPresenter(InfoFragment instance, ArticlePresenter articlePresenter) {
    instance.presenter = articlePresenter;
  }

  public static void injectHomeInfoAdapter(InfoFragment instance, HomeInfoAdapter homeInfoAdapter) {
    instance.adapter = homeInfoAdapter;
  }
}
