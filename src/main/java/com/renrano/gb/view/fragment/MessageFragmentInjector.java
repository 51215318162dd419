/*
 * Static setter that stores an UnreadPresenter in a MessageFragment's presenter field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.UnreadPresenter;

public final class MessageFragmentInjector {
  public static void injectMessagePresenter(MessageFragment instance, UnreadPresenter unreadPresenter) {
    instance.presenter = unreadPresenter;
  }
}
