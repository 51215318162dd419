/*
 * Sets a SelectEventActivity's presenter to the given TagsPresenter and its eventAdapter to the
 * given SelectEventAdapter, with one static method each and no argument checks.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.SelectEventAdapter;
import com.renrano.gb.presenter.TagsPresenter;

public final class SelectEventActivityInjector {
  public static void injectPresenter(SelectEventActivity instance, TagsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventAdapter(SelectEventActivity instance, SelectEventAdapter eventAdapter) {
    instance.eventAdapter = eventAdapter;
  }
}
