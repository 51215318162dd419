/*
 * Five static setters fill the news detail activity's ArticlePresenter2 and its four adapters,
 * each into its own field by direct assignment. The setters share no state and may run in any
 * order.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.CommitsAdapter;
import com.renrano.gb.model.adapter.HotCommitsAdapter;
import com.renrano.gb.model.adapter.NewsContentAdapter;
import com.renrano.gb.model.adapter.NewsVideoAdapter;
import com.renrano.gb.presenter.ArticlePresenter2;

public final class NewsDetailActivityInjector {
  public static void injectNewsDetailPresenter(
      NewsDetailActivity instance, ArticlePresenter2 newsDetailPresenter) {
    instance.presenter = newsDetailPresenter;
  }

  /**
   * The CommitsAdapter goes into commitsAdapter. Hot comments have a separate HotCommitsAdapter
   * field, set by the next setter.
   */
  public static void injectNewsDetailCommitsAdapter(
      NewsDetailActivity instance, CommitsAdapter newsDetailCommitsAdapter) {
    instance.commitsAdapter = newsDetailCommitsAdapter;
  }

  public static void injectNewsDetailHotCommitsAdapter(
      NewsDetailActivity instance, HotCommitsAdapter newsDetailHotCommitsAdapter) {
    instance.hotCommitsAdapter = newsDetailHotCommitsAdapter;
  }

  /**
   * Content and video use different adapter types, stored in contentAdapter and videoAdapter.
   */
  public static void injectNewsDetailContentAdapter(
      NewsDetailActivity instance, NewsContentAdapter newsDetailContentAdapter) {
    instance.contentAdapter = newsDetailContentAdapter;
  }

  public static void injectNewsDetailVideoAdapter(
      NewsDetailActivity instance, NewsVideoAdapter newsDetailVideoAdapter) {
    instance.videoAdapter = newsDetailVideoAdapter;
  }
}
