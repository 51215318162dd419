/*
 * Two static setters assign the user trace activity's FansTracePresenter and EventAdapter fields
 * by plain assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.mvp.FansTracePresenter;

/**
 * The presenter type comes from the com.renrano.gb.mvp package, not com.renrano.gb.presenter.
 */
public final class UserTraceActivityInjector {
  public static void injectUserTracePresenter(
      UserTraceActivity instance, FansTracePresenter userTracePresenter) {
    instance.presenter = userTracePresenter;
  }

  /**
   * The EventAdapter is stored in adapter, and a null argument is stored as is.
   */
  public static void injectUserTraceAdapter(
      UserTraceActivity instance, EventAdapter userTraceAdapter) {
    instance.adapter = userTraceAdapter;
  }
}
