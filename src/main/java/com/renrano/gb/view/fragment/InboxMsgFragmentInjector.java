/*
 * Static setters that write a DataManager and a ConversationAdapter into an existing
 * InboxMsgFragment's fields, overwriting whatever was stored before.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.ConversationAdapter;
import com.renrano.gb.model.cache.DataManager;

public final class InboxMsgFragmentInjector {
  public static void injectDataManager(InboxMsgFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectConversationAdapter(InboxMsgFragment instance, ConversationAdapter conversationAdapter) {
    instance.adapter = conversationAdapter;
  }
}
