/*
 * Static setter that assigns a ChannelOpinionPresenter to the create-channel activity's presenter
 * field, with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ChannelOpinionPresenter;

public final class CreateChannelActivityInjector {
  public static void injectCreateChannelPresenter(
      CreateChannelActivity instance, ChannelOpinionPresenter createChannelPresenter) {
    instance.presenter = createChannelPresenter;
  }
}
