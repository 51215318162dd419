/*
 * Supplies a SocialHomeActivity with a SocialPresenter and three adapters, each through its own
 * single-assignment setter.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.MySocialHomeAlbumAdapter;
import com.renrano.gb.model.adapter.TracePopularityRankAdapter;
import com.renrano.gb.presenter.SocialPresenter;

public final class SocialHomeActivityInjector {
  /**
   * The MySocialHomeAlbumAdapter is kept in albumAdapter.
   */
  public static void injectMySocialHomeAlbumAdapter(
      SocialHomeActivity instance, MySocialHomeAlbumAdapter mySocialHomeAlbumAdapter) {
    instance.albumAdapter = mySocialHomeAlbumAdapter;
  }

  /**
   * An EventAdapter goes into the field traceAdapter, not into a field named eventAdapter.
   */
  public static void injectEventAdapter(SocialHomeActivity instance, EventAdapter eventAdapter) {
    instance.traceAdapter = eventAdapter;
  }

  /**
   * The TracePopularityRankAdapter is stored as rankAdapter, so the method and field names differ.
   */
  public static void injectTracePopularityRankAdapter(
      SocialHomeActivity instance, TracePopularityRankAdapter tracePopularityRankAdapter) {
    instance.rankAdapter = tracePopularityRankAdapter;
  }

  public static void injectPresenter(SocialHomeActivity instance, SocialPresenter presenter) {
    instance.presenter = presenter;
  }
}
