/*
 * Static setters that place a NewsSearchPresenter and a NewsSearchAdapter into a
 * NewsSearchDetailFragment's presenter and adapter fields, replacing earlier values.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.NewsSearchPresenter;
import com.renrano.gb.model.adapter.NewsSearchAdapter;

public final class NewsSearchDetailFragmentInjector {
  public static void injectNewsSearchPresenter(NewsSearchDetailFragment instance, NewsSearchPresenter newsSearchPresenter) {
    instance.presenter = newsSearchPresenter;
  }

  public static void injectNewsSearchAdapter(NewsSearchDetailFragment instance, NewsSearchAdapter newsSearchAdapter) {
    instance.adapter = newsSearchAdapter;
  }
}
