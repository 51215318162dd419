/*
 * Stores a ChannelAdapter and a ChannelPresenter2 in a ChannelSearchDetailFragment's fields; each
 * method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.ChannelAdapter;
import com.renrano.gb.presenter.ChannelPresenter2;


public final class ChannelSearchDetailFragmentInjector {
  public static void injectAdapter(ChannelSearchDetailFragment instance, ChannelAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(ChannelSearchDetailFragment instance,
      ChannelPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
