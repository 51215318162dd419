/*
 * Lists chat conversations from the chat client, newest first, and opens the chat or profile
 * screen on a tap. Connection callbacks and reload requests all go through a Handler as message
 * codes 0, 1 and 2, so adapter updates run on the handler's thread. refresh posts code 2 only when
 * no such message is already pending. lazyLoad registers the connection listener and wires up the
 * adapter, and onDestroy unregisters the listener. The adapter reports emptiness back through
 * isEmpty, which switches the EmptyView.
 */
package com.renrano.gb.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.NetUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ConversationAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.ImChatActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InboxMsgFragment extends BaseFragment implements ConversationAdapter.OnItemClickListener, OnDataChangeListener {
  @BindView(R.id.rv)
  RecyclerView mSwipeTarget;
  @BindView(R.id.emptyView)
  EmptyView mEmptyView;
  @Inject
  ConversationAdapter adapter;
  @Inject
  DataManager dataManager;
  private boolean pendingReload;
  /**
   * Holds the latest map fetched from the chat manager. It is iterated inside a block synchronized
   * on the map itself.
   */
  private Map<String, EMConversation> conversations;

  /**
   * These callbacks only post messages: 1 on connect and 0 on disconnect. The exceptions are a
   * removed user, a login on another device and a server restriction, which set pendingReload
   * instead of posting.
   */
  protected EMConnectionListener connectionListener = new EMConnectionListener() {

    @Override
    public void onConnected() {
      handler.sendEmptyMessage(1);
    }

    @Override
    public void onDisconnected(int error) {
      if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED) {
        pendingReload = true;
      } else {
        handler.sendEmptyMessage(0);
      }
    }
  };

  @SuppressLint("HandlerLeak")
  protected Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          onConnectionDisconnected();
          break;
        case 1:
          onConnectionConnected();
          break;
        case 2:
          reloadConversations();
          break;
        default:
          break;
      }
    }
  };

  private void setupEmptyView() {
    mEmptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SuppressLint("SwitchIntDef")
      public void onClick(View v) {
        // Only state 2 responds to a tap, by reloading and showing the loading state. State 1, and
        // any other state, does nothing.
        switch (mEmptyView.getState()) {
          case 1:
            break;
          case 2:
            reloadConversations();
            mEmptyView.showLoading();
            break;
        }
      }
    });
  }

  private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
    Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
      @Override
      public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {

        // Sorts in descending order of last message time. For times 5 and 9, compare returns 1, so
        // 9 sorts first; equal times return 0 and keep their relative order.
        if (con1.first.equals(con2.first)) {
          return 0;
        } else if (con2.first.longValue() > con1.first.longValue()) {
          return 1;
        } else {
          return -1;
        }
      }

    });
  }

  /**
   * Replaces the adapter's list with a freshly sorted snapshot and redraws every row.
   */
  private void reloadConversations() {
    adapter.setList(loadConversationList());
    adapter.notifyDataSetChanged();
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.warpper_fragment_msg_inbox,
        container, false);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void lazyLoad() {
    EMClient.getInstance().addConnectionListener(connectionListener);
    mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
    mSwipeTarget.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    adapter.setOnDataChangeListener(this);
    setupEmptyView();
    reloadConversations();
  }

  @Override
  protected void initTitle(String title) {
    this.title = ResourceUtils.getString2(R.string.inbox);
  }

  @Override
  public void isEmpty(boolean empty) {
      // When the list is not empty, the content is shown unless the view is in state 3, which is
      // left unchanged.
      if (empty) {
          mEmptyView.showEmpty();
      } else if (mEmptyView.getState() != 3) {
          mEmptyView.showContent();
      }
  }

  /**
   * load conversation list
   */
  protected List<EMConversation> loadConversationList() {
    // get all conversations
    conversations = EMClient.getInstance().chatManager().getAllConversations();
    List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
    synchronized (conversations) {
      for (EMConversation conversation : conversations.values()) {
        // Conversations with no messages are left out, so getLastMessage is only read where a
        // message exists.
        if (conversation.getAllMessages().size() != 0) {
          sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
        }
      }
    }
    try {
      // newest first; a failed sort is only logged
      sortConversationByLastChatTime(sortList);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Unwraps the sorted pairs back into plain conversations, keeping the newest-first order.
    List<EMConversation> list = new ArrayList<EMConversation>();
    for (Pair<Long, EMConversation> sortItem : sortList) {
      list.add(sortItem.second);
    }
    return list;
  }

  @Override
  public void onAvatarClick(EMConversation conversation) {
    Intent intent = new Intent(activity, SocialHomeActivity.class);
    // The conversation id is passed as the profile's custNo, with request code 1.
    intent.putExtra("custNo", conversation.conversationId());
    startActivityForResult(intent, 1);
  }

  protected void onConnectionConnected() {
  }

  protected void onConnectionDisconnected() {
    NetUtils.hasNetwork(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the addConnectionListener call in lazyLoad.
    EMClient.getInstance().removeConnectionListener(connectionListener);
  }

  @Override
  public void onItemClickListener(EMConversation info) {
    Intent intent = new Intent(activity, ImChatActivity.class);
    intent.putExtra("userId", info.conversationId());
    startActivity(intent);
  }

  @Override
  public void onLoadMoreEnable(boolean enable) {
  }

  @Override
  public void onResume() {
    super.onResume();
    // refresh is skipped until lazyLoad has built the view.
    if (isViewCreated()) {
      refresh();
    }
  }

  public void refresh() {
    // hasMessages(2) merges bursts of calls, such as onResume followed by onPageShown, into a
    // single pending reload.
    if (!handler.hasMessages(2)) {
      handler.sendEmptyMessage(2);
    }
  }

  @Override
  protected void onPageShown() {
    super.onPageShown();
    if (!isViewCreated()) {
      return;

    }
    refresh();
  }
}
