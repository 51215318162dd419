// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.widget.EaseChatMessageList): only the
// members this app calls.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest at the top, one {@link EaseChatRow} each (or the row of
 * the custom row provider). Shows what the conversation held at the last {@link #refresh()}.
 */
public class EaseChatMessageList extends ListView {

    /**
     * Clicks on the rows.
     */
    public interface MessageListItemClickListener {
        /** @return true when the click was handled */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(View v, EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private EMConversation conversation;
    private EaseCustomChatRowProvider customChatRowProvider;
    private MessageListItemClickListener itemClickListener;
    private boolean showUserNick;
    private List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    public EaseChatMessageList(Context context) {
        super(context);
        setUp();
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }

    /**
     * Shows conversation.
     *
     * @param customChatRowProvider rows for the app's own message kinds, or null
     */
    public void init(EMConversation conversation, EaseCustomChatRowProvider customChatRowProvider) {
        this.conversation = conversation;
        this.customChatRowProvider = customChatRowProvider;
        adapter = new MessageAdapter();
        setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    /** Reloads the messages of the conversation. */
    public void refresh() {
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    /** Reloads the messages and scrolls to the newest. */
    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) {
            setSelection(messages.size() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {

        private final int customTypeCount = customChatRowProvider != null
                ? customChatRowProvider.getCustomChatRowTypeCount() : 0;

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + customTypeCount;
        }

        /** 0 for a kit row, the provider's type (1 and up) for a custom row. */
        @Override
        public int getItemViewType(int position) {
            return customChatRowProvider != null ? customChatRowProvider.getCustomChatRowType(getItem(position)) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = (EaseChatRow) convertView;
            if (row == null && getItemViewType(position) > 0) {
                row = customChatRowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                row = new EaseChatRow(getContext(), message, position, this);
            }
            row.setUpView(message, position, itemClickListener, showUserNick);
            return row;
        }
    }
}
