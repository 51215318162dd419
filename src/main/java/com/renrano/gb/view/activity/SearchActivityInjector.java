/*
 * Writes a SearchShowPresenter into a SearchActivity's presenter field in one assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.SearchShowPresenter;

public final class SearchActivityInjector {
  public static void injectPresenter(SearchActivity instance, SearchShowPresenter presenter) {
    instance.presenter = presenter;
  }
}
