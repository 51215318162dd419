/*
 * Static setters that put a SocialMessagePresenter and a SocialMsgAdapter into a LikeMsgFragment's
 * presenter and adapter fields; each call replaces the stored value.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.SocialMessagePresenter;
import com.renrano.gb.model.adapter.SocialMsgAdapter;

public final class LikeMsgFragmentInjector {
  public static void injectLikePresenter(LikeMsgFragment instance, SocialMessagePresenter socialMessagePresenter) {
    instance.presenter = socialMessagePresenter;
  }

  public static void injectSocialMsgAdapter(LikeMsgFragment instance, SocialMsgAdapter socialMsgAdapter) {
    instance.adapter = socialMsgAdapter;
  }
}
