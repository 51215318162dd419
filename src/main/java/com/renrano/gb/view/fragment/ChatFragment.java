/*
 * A chat screen built on ChatBaseFragment that also serves as its own EaseChatFragmentHelper,
 * registered in setUpView. Long-pressing a bubble stores a list of string resource ids in
 * menuItems by message type, and showMessageMenu turns that list into a popup whose rows copy the
 * text or delete selectedMessage. Extend-menu ids 11 to 14 start an image grid picker, a file
 * picker, an empty hook or a video call invite. Picker results come back through onActivityResult
 * under the same request codes 11 and 12, plus 15 for an @-mention pick. CallChatRowProvider gives
 * text messages flagged as voice or video calls their own row types and draws them with the stock
 * text row.
 */
package com.renrano.gb.view.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.ui.EaseChatFragmentHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.ImageGridActivity;
import com.hyphenate.util.PathUtil;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.chat.ui.base.ChatBaseFragment;
import com.renrano.gb.R;
import com.renrano.gb.model.cache.UserCacheManager;
import com.renrano.gb.view.activity.SocialHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends ChatBaseFragment implements EaseChatFragmentHelper{

    /**
     * String resource ids for the current long-press menu, set by onMessageBubbleLongClick just
     * before showMessageMenu runs. Row labels and click actions read this field by position, so it
     * must match the array the adapter was built with.
     */
    private Integer[] menuItems;
    /**
     * Holds the most recently shown popup, which every row click dismisses.
     */
    private PopupWindow popupWindow;

    /**
     * Builds and shows the message menu under the long-pressed bubble view v. Its actions work on
     * selectedMessage, conversation and messageList from the base class.
     */
    private void showMessageMenu(View v) {

        View contentView = View.inflate(getContext(), R.layout.warpper_layout_popupwindow, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(getContext(), android.R.layout.simple_list_item_1, menuItems) {

            @NonNull
            @Override
            public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = null;
                // A recycled row is reused only if it is a TextView; any other view, or none,
                // causes a fresh row to be inflated.
                if (convertView == null || !(convertView instanceof TextView)) {
                    view = (TextView) View.inflate(parent.getContext(), R.layout.warpper_row_popup_text, null);
                } else {
                    view = (TextView) convertView;
                }

                // menuItems holds resource ids, so each row's text is looked up with getText
                // instead of letting the adapter print the Integer.
                view.setText(parent.getContext().getText(menuItems[position]));

                // The listener is set again on every bind, so a recycled row always acts on its
                // current position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer item = menuItems[position];
                        // The copy branch casts the body to EMTextMessageBody; only TXT messages
                        // get the copy item in onMessageBubbleLongClick.
                        if (R.string.copy_message == item) {
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) selectedMessage.getBody()).getMessage()));
                        } else if (R.string.delete_message == item) {
                            // The message is removed from the conversation by its id, and the list
                            // is then refreshed so its row goes away.
                            conversation.removeMessage(selectedMessage.getMsgId());
                            messageList.refresh();
                        }
                        // The popup closes after either action, and also when the item matches
                        // neither id.
                        popupWindow.dismiss();
                    }
                });
                return view;
            }
        };
        listView.setAdapter(adapter);

        // The fourth argument makes the popup focusable and its size wraps its content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                // On API 24 the popup height is limited to the screen space below the anchor
                if (Build.VERSION.SDK_INT == 24) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    // The height becomes the screen height minus the anchor's bottom edge: a 1920
                    // px screen with the anchor ending at 1500 px gives 420 px.
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        //noinspection deprecation
        popupWindow.setBackgroundDrawable(Build.VERSION.SDK_INT >= 21 ? new ColorDrawable(ContextCompat.getColor(getContext().getApplicationContext(), R.color.wrapperColorBackground)) :
                ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.popup_shader));
        // Together with the background set above, outside touches are allowed, so a tap outside
        // the popup reaches it.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from Lollipop, so older devices get no 5 dp shadow and rely
            // on the drawable background.
            popupWindow.setElevation(DensityUtils.dpToPx(5f, getContext().getApplicationContext()));
        }

        // The x offset places the popup's left edge 100 dp left of the anchor's right edge. For
        // example, a 600 px wide anchor at density 2 gives 600 - 200 = 400 px.
        popupWindow.showAsDropDown(v, v.getMeasuredWidth() - DensityUtils.dpToPx(100, getContext().getApplicationContext()), 0); // 在相反方向上计算偏移量
    }

    /**
     * Attaches an empty arguments Bundle, so getArguments returns a bundle rather than null.
     */
    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();

        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sends a text invite to toUsername only while connected; otherwise it shows a toast and
     * returns. The invite text is repeated inside a "liveStreamInvitation" JSON object stored
     * under "msgtype", and "type" is set to "rtcmedia/video".
     */
    protected void sendVideoCallInvite() {
        if (!ChatClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            return;
        }

        inputMenu.hideExtendMenuContainer();
        Message message = Message.createTxtSendMessage(getString(R.string.em_chat_invite_video_call), toUsername);
        JSONObject json = new JSONObject();
        try {
            JSONObject liveStreamInvitationValue = new JSONObject();
            String msg = getString(R.string.em_chat_invite_video_call);
            liveStreamInvitationValue.put("msg", msg);
            // The app key is split at '#': "org#app" gives orgName "org" and appName "app".
            String[] key = ChatClient.getInstance().getAppKey().split("#");
            liveStreamInvitationValue.put("orgName", key[0]);
            liveStreamInvitationValue.put("appName", key[1]);
            liveStreamInvitationValue.put("userName", ChatClient.getInstance().getCurrentUserName());
            liveStreamInvitationValue.put("resource", "mobile");
            json.put("liveStreamInvitation", liveStreamInvitationValue);

            // sendMessage sits inside the try, so a JSONException while building the payload means
            // nothing is sent.
            message.setAttribute("msgtype", json);
            message.setAttribute("type", "rtcmedia/video");
            //发送给对方
            ChatClient.getInstance().chatManager().sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook run for extend-menu id 13; a subclass may override it.
     */
    protected void onExtraMenuAction() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Code 15 returns a picked "username", which is inserted as an @-mention with false
            // passed as the second argument.
            case 15:
                if (data != null) {
                    String username = data.getStringExtra("username");
                    inputAtUsername(username, false);
                }

                break;

            // Code 12 is the result of selectFileFromLocal; the returned URI is sent as a file
            // when present.
            case 12:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        sendFileByUri(uri);
                    }
                }

                break;
            case 11:
                // a video was picked: save a thumbnail and send both
                if (data != null) {
                    int duration = data.getIntExtra("dur", 0);
                    String videoPath = data.getStringExtra("path");
                    // The thumbnail goes into the image path under a name made of "thvideo" and
                    // the current millisecond time, with no extension.
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // If no thumbnail can be made, compress fails on a null bitmap and the
                        // catch below swallows it, so no video message is sent.
                        Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                        ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        // The video is sent only after the thumbnail bytes have been written to
                        // the file.
                        sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAvatarClick(String username) {
        // Opens the user's social home page, passing the avatar's username as "custNo". Request
        // code 1 falls to the default branch in onActivityResult.
        Intent intent = new Intent(getActivity(), SocialHomeActivity.class);
        intent.putExtra("custNo", username);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long press on an avatar inserts an @-mention for that user.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(View v, EMMessage message) {
        // Types are compared by enum position against Message.Type, so both enums must list these
        // constants in the same order.
        final int messageType = message.getType().ordinal();
        if (messageType == Message.Type.TXT.ordinal()) {
            // Only text messages offer copy; image, location, voice and every other type get
            // delete only.
            menuItems = new Integer[]{R.string.copy_message, R.string.delete_message};
        } else if (messageType == Message.Type.IMAGE.ordinal()) {
            menuItems = new Integer[]{R.string.delete_message};
        } else if (messageType == Message.Type.LOCATION.ordinal()) {
            menuItems = new Integer[]{R.string.delete_message};
        } else if (messageType == Message.Type.VOICE.ordinal()) {
            menuItems = new Integer[]{R.string.delete_message};
        } else {
            menuItems = new Integer[]{R.string.delete_message};
        }

        showMessageMenu(v);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Ids 11 and 12 start pickers whose results return under the same request codes. The id 11
        // result is read as a video, using the "dur" and "path" extras.
        switch (itemId) {
            case 11:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, 11);
                break;
            case 12:
                selectFileFromLocal();
                break;
            case 13:
                onExtraMenuAction();
                break;
            case 14:
                sendVideoCallInvite();
                break;
            default:
                break;
        }
        // Returns false for every id, including the ones it handles.
        return false;
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is created on each call.
        return new CallChatRowProvider();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Gives each message handed to this callback its extension attributes through
        // UserCacheManager.
        UserCacheManager.setMsgExt(message);
    }

    @Override
    protected void setUpView() {
        // The helper is registered before super.setUpView runs, so the base setup already sees
        // this fragment's callbacks.
        setChatFragmentHelper(this);
        super.setUpView();
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
    }

    /**
     * Sorts call-record text messages into custom row types and builds their rows. Every other
     * message gets type 0 and a null row.
     */
    private final class CallChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Ten types are reserved, though getCustomChatRowType only returns values from 0 to 4.
            return 10;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // A received voice call maps to 2 and a sent one to 1; a received video call maps to 4
            // and a sent one to 3. If both flags are set, the voice flag wins.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT && (message.getBooleanAttribute("is_voice_call", false)
                    || message.getBooleanAttribute("is_video_call", false))) {

                // Voice and video call records are text messages and use the text row. Other
                // messages get null.
                return new EaseChatRowText(getActivity(), message, position, adapter);
            }

            // Returning null for non-call messages leaves those rows to the default handling.
            return null;
        }
    }

    /**
     * Below API 19 it opens a generic openable content picker for any type; from API 19 on it
     * picks from external MediaStore images. Both paths use request code 12, which leads to
     * sendFileByUri.
     */
    protected void selectFileFromLocal() {
        Intent intent = null;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 12);
    }
}
