/*
 * Stores a ChannelRankAdapter and a ChannelRankingPresenter in a HottestChannelFragment's fields;
 * each method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.ChannelRankAdapter;
import com.renrano.gb.presenter.ChannelRankingPresenter;


public final class HottestChannelFragmentInjector {
  public static void injectAdapter(HottestChannelFragment instance, ChannelRankAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(HottestChannelFragment instance,
      ChannelRankingPresenter presenter) {
    instance.presenter = presenter;
  }
}
