/*
 * Stores a SocialMsgAdapter and a SocialMessagePresenter in a CommentMsgFragment's fields; each
 * method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.SocialMsgAdapter;
import com.renrano.gb.mvp.SocialMessagePresenter;


public final class CommentMsgFragmentInjector {
  public static void injectAdapter(CommentMsgFragment instance, SocialMsgAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(CommentMsgFragment instance, SocialMessagePresenter presenter) {
    instance.presenter = presenter;
  }
}
