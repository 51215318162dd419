/*
 * Static setters that fill a SocialInfoFragment's fields: a UserImagePresenter in presenter, a
 * MyAlbumAdapter in albumAdapter and a SocialChannelAdapter in channelAdapter. Each call
 * overwrites the one field it targets.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.UserImagePresenter;
import com.renrano.gb.model.adapter.MyAlbumAdapter;
import com.renrano.gb.model.adapter.SocialChannelAdapter;

public final class SocialInfoFragmentInjector {
  public static void injectSocialInfoPresenter(SocialInfoFragment instance, UserImagePresenter userImagePresenter) {
    instance.presenter = userImagePresenter;
  }

  public static void injectMyAlbumAdapter(SocialInfoFragment instance, MyAlbumAdapter myAlbumAdapter) {
    instance.albumAdapter = myAlbumAdapter;
  }

  public static void injectSocialChannelAdapter(SocialInfoFragment instance, SocialChannelAdapter socialChannelAdapter) {
    instance.channelAdapter = socialChannelAdapter;
  }
}
