/*
 * Two static setters fill the channel detail activity's fields: an ArticlePresenter goes into
 * presenter and an InfoAdapter into adapter. Each is a plain assignment with no check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.InfoAdapter;
import com.renrano.gb.presenter.ArticlePresenter;

public final class ChannelDetailActivityInjector {
  public static void injectChannelDetailPresenter(
      ChannelDetailActivity instance, ArticlePresenter channelDetailPresenter) {
    instance.presenter = channelDetailPresenter;
  }

  public static void injectChannelDetailAdapter(
      ChannelDetailActivity instance, InfoAdapter channelDetailAdapter) {
    instance.adapter = channelDetailAdapter;
  }
}
