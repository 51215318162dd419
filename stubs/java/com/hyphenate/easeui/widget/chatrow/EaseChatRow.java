// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.widget.chatrow.EaseChatRow): only the
// members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import org.json.JSONObject;

/**
 * One message in the chat list: the sender's avatar (and nickname, when shown) beside a bubble with
 * the message digest and, for pictures and videos, the image. Sent messages sit on the right,
 * received ones on the left. A message with an order card (the helpdesk "order" content) also
 * shows the card's title, order title, description, price and image. Nicknames and avatars come
 * from EaseUI's user profile provider.
 */
public class EaseChatRow extends LinearLayout {

    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    private final ImageView avatarView;
    private final LinearLayout column;
    private final TextView nickView;
    private final LinearLayout bubble;
    private final TextView contentView;
    private final ImageView imageView;

    /**
     * This stub builds all of its views in code and calls setUpView itself, so it can be used as a
     * concrete row. The real EaseUI EaseChatRow is abstract: its subclasses inflate the row's
     * layout and fill it in for each message type.
     */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.adapter = adapter;
        setOrientation(HORIZONTAL);
        setPadding(dp(10), dp(6), dp(10), dp(6));

        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setLayoutParams(new LayoutParams(dp(40), dp(40)));

        column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        LayoutParams columnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        columnParams.leftMargin = dp(8);
        columnParams.rightMargin = dp(8);
        column.setLayoutParams(columnParams);

        nickView = new TextView(context);
        nickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nickView.setTextColor(Color.GRAY);
        column.addView(nickView);

        bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        column.addView(bubble);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextColor(Color.BLACK);
        bubble.addView(contentView);

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dp(160));
        imageView.setMaxHeight(dp(160));
        bubble.addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setUpView(message, position, null, false);
    }

    /**
     * Shows message in this row.
     *
     * @param itemClickListener gets the bubble and avatar clicks; null for none
     * @param showUserNick      whether the sender's nickname shows above the bubble
     */
    public void setUpView(final EMMessage message, int position,
                          final EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          boolean showUserNick) {
        this.message = message;
        this.position = position;
        boolean send = message.direct() == EMMessage.Direct.SEND;

        removeAllViews();
        if (send) {
            setGravity(Gravity.END);
            addView(column);
            addView(avatarView);
        } else {
            setGravity(Gravity.START);
            addView(avatarView);
            addView(column);
        }
        column.setGravity(send ? Gravity.END : Gravity.START);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(6));
        background.setColor(send ? 0xFFA8E67A : 0xFFEDEDED);
        bubble.setBackground(background);

        final String username = message.getFrom();
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider != null ? provider.getUser(username) : null;
        nickView.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : username);
        nickView.setVisibility(showUserNick ? VISIBLE : GONE);

        Object avatar = user != null && !TextUtils.isEmpty(user.getAvatar())
                ? user.getAvatar() : Integer.valueOf(R.drawable.ease_default_avatar);
        RequestBuilder<Drawable> avatarRequest = Glide.with(getContext()).load(avatar)
                .placeholder(R.drawable.ease_default_avatar);
        EaseAvatarOptions avatarOptions = EaseUI.getInstance().getAvatarOptions();
        if (avatarOptions != null && avatarOptions.getAvatarShape() == 1) {
            avatarRequest = avatarRequest.circleCrop();
        }
        avatarRequest.into(avatarView);

        SpannableStringBuilder text = new SpannableStringBuilder(
                EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(message, getContext())));
        String image = null;
        if (message.getType() == EMMessage.Type.IMAGE) {
            image = ((EMFileMessageBody) message.getBody()).getLocalUrl();
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            image = ((EMVideoMessageBody) message.getBody()).getLocalThumb();
        } else if (message.getType() == EMMessage.Type.FILE) {
            text.append(' ').append(((EMFileMessageBody) message.getBody()).getFileName());
        }
        Object order = message.ext().get("order");
        if (order instanceof JSONObject) {
            JSONObject card = (JSONObject) order;
            for (String key : new String[]{"title", "order_title", "desc", "price"}) {
                String line = card.optString(key);
                if (!TextUtils.isEmpty(line)) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(line);
                }
            }
            if (!TextUtils.isEmpty(card.optString("img_url"))) {
                image = card.optString("img_url");
            }
        }
        contentView.setText(text);
        contentView.setVisibility(text.length() > 0 ? VISIBLE : GONE);
        if (image != null) {
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(image).into(imageView);
        } else {
            imageView.setVisibility(GONE);
        }

        if (itemClickListener == null) {
            bubble.setOnClickListener(null);
            bubble.setOnLongClickListener(null);
            avatarView.setOnClickListener(null);
            avatarView.setOnLongClickListener(null);
            return;
        }
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBubbleClick(message);
            }
        });
        bubble.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onBubbleLongClick(v, message);
                return true;
            }
        });
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onUserAvatarClick(username);
            }
        });
        avatarView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onUserAvatarLongClick(username);
                return true;
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
