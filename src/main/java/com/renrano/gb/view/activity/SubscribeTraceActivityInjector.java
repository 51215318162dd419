/*
 * Gives a SubscribeTraceActivity its EventAdapter and MomentTracePresenter by writing them into
 * eventAdapter and tracePresenter. Each setter is a lone, unchecked field assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.presenter.MomentTracePresenter;

public final class SubscribeTraceActivityInjector {
  public static void injectEventAdapter(SubscribeTraceActivity instance, EventAdapter eventAdapter) {
    instance.eventAdapter = eventAdapter;
  }

  public static void injectTracePresenter(SubscribeTraceActivity instance, MomentTracePresenter tracePresenter) {
    instance.tracePresenter = tracePresenter;
  }
}
