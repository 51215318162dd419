package com.renrano.chat.ui.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragmentHelper;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.renrano.gb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one peer: the conversation's messages, an input bar that sends text, and an extend
 * menu (a picture item here; subclasses add theirs in {@link #registerExtendMenuItem()}). Clicks on
 * bubbles, avatars and menu items go to the {@link EaseChatFragmentHelper} first.
 * <p>
 * Arguments: the peer is "userId" (a user chat, ImChatActivity) or "extra_service_im_number" (the
 * customer-service chat, ChatActivity); "extra_title_name" and "extra_show_nick" set the title and
 * whether nicknames show.
 */
public class ChatBaseFragment extends Fragment {

    protected static final int ITEM_PICTURE = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected String toUsername;
    protected EMConversation conversation;
    protected TextView titleView;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** The message whose bubble was long-pressed last. */
    protected EMMessage selectedMessage;

    private EaseChatFragmentHelper chatFragmentHelper;

    private final ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> messages) {
            for (Message message : messages) {
                if (toUsername.equals(message.from())) {
                    refreshOnUiThread();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessage(List<Message> messages) {
            onCmdMessageReceived(new ArrayList<EMMessage>(messages));
        }

        @Override
        public void onMessageStatusUpdate() {
            refreshOnUiThread();
        }

        @Override
        public void onMessageSent() {
            refreshOnUiThread();
        }
    };

    private final EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener =
            new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                        return;
                    }
                    switch (itemId) {
                        case ITEM_PICTURE:
                            selectPicFromLocal();
                            break;
                        default:
                            break;
                    }
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_fragment_chat_base, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        View view = getView();
        titleView = (TextView) view.findViewById(R.id.chat_title);
        messageList = (EaseChatMessageList) view.findViewById(R.id.chat_message_list);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.chat_input_menu);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Opens the conversation with the peer named in the arguments and wires list, input bar and
     * extend menu. Runs after initView; set the helper before it.
     */
    protected void setUpView() {
        Bundle args = getArguments();
        toUsername = args.getString("userId");
        if (toUsername == null) {
            toUsername = args.getString("extra_service_im_number");
        }
        String title = args.getString("extra_title_name");
        titleView.setText(TextUtils.isEmpty(title) ? getNick(toUsername) : title);

        conversation = ChatClient.getInstance().chatManager().getConversation(toUsername);
        conversation.markAllMessagesAsRead();
        messageList.setShowUserNick(args.getBoolean("extra_show_nick", false));
        messageList.init(conversation, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(View v, EMMessage message) {
                selectedMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(v, message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        registerExtendMenuItem();
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /** Adds the extend menu items; subclasses add theirs after calling super. */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem(getString(R.string.chat_attach_picture), ITEM_PICTURE, extendMenuItemClickListener);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Back closes an open extend menu first, and otherwise leaves the chat. */
    public void onBackPressed() {
        if (inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOCAL
                && data != null && data.getData() != null) {
            sendPicByUri(data.getData());
        }
    }

    /** Command messages of the logged-in user arrived; they are not shown. */
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /** Puts "@nickname " into the input field. */
    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    /**
     * Puts the user's nickname and a space into the input field, after an "@" when
     * autoAddAtSymbol. Nothing for the logged-in user.
     */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (username.equals(ChatClient.getInstance().getCurrentUserName())) {
            return;
        }
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + getNick(username) + " ");
    }

    protected void sendTextMessage(String content) {
        sendMessage(Message.createTxtSendMessage(content, toUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(Message.createImageSendMessage(imagePath, toUsername));
    }

    /**
     * @param videoLength the video's length in seconds
     */
    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(Message.createVideoSendMessage(videoPath, thumbPath, videoLength, toUsername));
    }

    /** Sends the file at uri (a file: or media store content: uri). */
    protected void sendFileByUri(Uri uri) {
        String path = getPath(uri);
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), R.string.chat_file_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(Message.createFileSendMessage(path, toUsername));
    }

    /** Sends the picture at uri (a file: or media store content: uri). */
    protected void sendPicByUri(Uri uri) {
        String path = getPath(uri);
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), R.string.chat_file_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        sendImageMessage(path);
    }

    /**
     * Lets the helper add its attributes, sends the message and shows it. Offline, it only shows
     * a toast.
     */
    protected void sendMessage(Message message) {
        if (!ChatClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        ChatClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    protected void selectPicFromLocal() {
        inputMenu.hideExtendMenuContainer();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /** The nickname the profile provider knows for username, or username. */
    private String getNick(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider != null ? provider.getUser(username) : null;
        return user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : username;
    }

    /** The file path behind a file: uri or a media store content: uri, or null. */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /** Reloads the list on the main thread, marking the conversation read (it is on screen). */
    private void refreshOnUiThread() {
        messageList.post(new Runnable() {
            @Override
            public void run() {
                conversation.markAllMessagesAsRead();
                messageList.refresh();
            }
        });
    }
}
