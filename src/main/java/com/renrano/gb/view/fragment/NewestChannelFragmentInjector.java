/*
 * Static setters that place a ChannelRankingPresenter and a ChannelRankAdapter into a
 * NewestChannelFragment's presenter and adapter fields, overwriting what was there.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.ChannelRankingPresenter;
import com.renrano.gb.model.adapter.ChannelRankAdapter;

public final class NewestChannelFragmentInjector {
  public static void injectChannelPresenter(NewestChannelFragment instance, ChannelRankingPresenter channelRankingPresenter) {
    instance.presenter = channelRankingPresenter;
  }

  public static void injectChannelRankAdapter(NewestChannelFragment instance, ChannelRankAdapter channelRankAdapter) {
    instance.adapter = channelRankAdapter;
  }
}
