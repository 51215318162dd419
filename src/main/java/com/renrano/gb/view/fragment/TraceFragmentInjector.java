/*
 * Stores a TraceRecommendPresenter and three delegate adapters in a TraceFragment's fields; each
 * method writes its argument straight into one field, with no checks and no link between the
 * calls.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.DelegateEventInfoAdapter;
import com.renrano.gb.model.adapter.DelegatePopularityRankAdapter;
import com.renrano.gb.model.adapter.DelegateTraceEventAdapter;
import com.renrano.gb.mvp.TraceRecommendPresenter;


public final class TraceFragmentInjector {
  public static void injectPresenter(TraceFragment instance, TraceRecommendPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventInfoAdapter(TraceFragment instance,
      DelegateEventInfoAdapter eventInfoAdapter) {
    instance.eventInfoAdapter = eventInfoAdapter;
  }

  /**
   * The DelegatePopularityRankAdapter goes into the popularityAdapter field, although the method's
   * name says rank.
   */
  public static void injectRankAdapter(TraceFragment instance,
      DelegatePopularityRankAdapter popularityAdapter) {
    instance.popularityAdapter = popularityAdapter;
  }

  public static void injectTraceEventAdapter(TraceFragment instance,
      DelegateTraceEventAdapter traceEventAdapter) {
    instance.traceEventAdapter = traceEventAdapter;
  }
}
