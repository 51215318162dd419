/*
 * Two static setters assign the channel list activity's ChannelPresenter and ChannelAdapter
 * fields. Each is a bare assignment with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.ChannelAdapter;
import com.renrano.gb.presenter.ChannelPresenter;

public final class MyChannelActivityInjector {
  public static void injectMyChannelPresenter(
      MyChannelActivity instance, ChannelPresenter myChannelPresenter) {
    instance.presenter = myChannelPresenter;
  }

  public static void injectMyChannelAdapter(
      MyChannelActivity instance, ChannelAdapter myChannelAdapter) {
    instance.adapter = myChannelAdapter;
  }
}
