/*
 * Six static setters give the trace detail activity a ReplyPresenter, a FollowPresenter and four
 * adapters, each by direct assignment with no check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.CommitsAdapter;
import com.renrano.gb.model.adapter.GiftsAdapter;
import com.renrano.gb.model.adapter.TraceDetailContentAdapter;
import com.renrano.gb.model.adapter.TraceDetailVideoAdapter;
import com.renrano.gb.presenter.FollowPresenter;
import com.renrano.gb.presenter.ReplyPresenter;

public final class TraceDetailActivityInjector {
  /**
   * The ReplyPresenter goes into the field named tracePresenter.
   */
  public static void injectTraceDetailPresenter(
      TraceDetailActivity instance, ReplyPresenter traceDetailPresenter) {
    instance.tracePresenter = traceDetailPresenter;
  }

  /**
   * The presenter the setter calls "Second" is the FollowPresenter, stored in followPresenter.
   */
  public static void injectTraceDetailSecondPresenter(
      TraceDetailActivity instance, FollowPresenter traceDetailSecondPresenter) {
    instance.followPresenter = traceDetailSecondPresenter;
  }

  /**
   * CommitsAdapter is the same type the news detail activity uses for its comment list.
   */
  public static void injectTraceDetailCommitsAdapter(
      TraceDetailActivity instance, CommitsAdapter traceDetailCommitsAdapter) {
    instance.commitsAdapter = traceDetailCommitsAdapter;
  }

  /**
   * Gifts, content and video each get their own adapter field and type.
   */
  public static void injectTraceDetailGiftsAdapter(
      TraceDetailActivity instance, GiftsAdapter traceDetailGiftsAdapter) {
    instance.giftsAdapter = traceDetailGiftsAdapter;
  }

  public static void injectTraceDetailContentAdapter(
      TraceDetailActivity instance, TraceDetailContentAdapter traceDetailContentAdapter) {
    instance.contentAdapter = traceDetailContentAdapter;
  }

  public static void injectTraceDetailVideoAdapter(
      TraceDetailActivity instance, TraceDetailVideoAdapter traceDetailVideoAdapter) {
    instance.videoAdapter = traceDetailVideoAdapter;
  }
}
