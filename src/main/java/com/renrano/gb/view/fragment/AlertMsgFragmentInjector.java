/*
 * Stores a SystemMessagePresenter and a MessageAdapter in an AlertMsgFragment's fields; each
 * method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.MessageAdapter;
import com.renrano.gb.mvp.SystemMessagePresenter;


public final class AlertMsgFragmentInjector {
  public static void injectPresenter(AlertMsgFragment instance, SystemMessagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(AlertMsgFragment instance, MessageAdapter adapter) {
    instance.adapter = adapter;
  }
}
