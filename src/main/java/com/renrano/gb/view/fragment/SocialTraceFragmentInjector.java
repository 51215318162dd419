/*
 * Stores an AdmirePresenter and two adapters in a SocialTraceFragment's fields; each method writes
 * its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.TracePopularityRankAdapter;
import com.renrano.gb.mvp.AdmirePresenter;


public final class SocialTraceFragmentInjector {
  public static void injectPresenter(SocialTraceFragment instance, AdmirePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventAdapter(SocialTraceFragment instance, EventAdapter eventAdapter) {
    instance.eventAdapter = eventAdapter;
  }

  /**
   * The TracePopularityRankAdapter goes into the popularityAdapter field.
   */
  public static void injectRankAdapter(SocialTraceFragment instance,
      TracePopularityRankAdapter popularityAdapter) {
    instance.popularityAdapter = popularityAdapter;
  }
}
