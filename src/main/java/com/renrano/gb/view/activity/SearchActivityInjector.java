package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.SearchShowPresenter;
import e.b;

public final class SearchActivityInjector implements b<SearchActivity> {
  /**
   * Writes presenter directly; SearchActivity must keep that field non-private.
   */
  public static void injectPresenter(SearchActivity instance, SearchShowPresenter presenter) {
    instance.presenter = presenter;
  }
}
