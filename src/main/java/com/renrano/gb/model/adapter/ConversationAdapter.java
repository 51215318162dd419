/*
 * Shows chat conversations in a RecyclerView, with one footer row after the last conversation
 * whenever the list is not empty. setList copies the conversations into the adapter's own list and
 * reports to an OnDataChangeListener whether that list is empty. Each conversation row is filled
 * by the inner ViewHolder. It reads its last message, unread count and a cached user (seeded from
 * the last message's extension map when missing) to show time, text, unread dot, nickname and
 * round avatar. Taps on the avatar or on the whole row are passed to an OnItemClickListener, if
 * one is set.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.model.cache.UserCacheManager;
import com.renrano.gb.model.holder.NoMoreHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConversationAdapter extends RecyclerView.Adapter
{

    /**
     * Holds only conversations; the footer has no entry here and lives at the position equal to
     * this list's size.
     */
    private final List<EMConversation> mList = new ArrayList<>();
    /**
     * Left package-visible and read by the inner ViewHolder for inflating, dp conversion and
     * message formatting.
     */
    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnDataChangeListener mOnDataChangeListener;

    public ConversationAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public int getItemCount()
    {
        // Adds one footer slot only when there is data: 3 conversations give 4 items (rows 0–2,
        // footer at 3), while an empty list gives 0, so no lone footer appears.
        return mList.size() > 0 ? 1 + mList.size() : mList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The slot just past the last conversation is the footer (type 2); every other position is
        // a conversation row (type 1), so type 0 is never produced here.
        if (position == mList.size())
            return 2;
        else
            return 1;
    }

    public boolean isEmpty()
    {
        return mList.size() == 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        // Only conversation rows are bound, so mList.get is never reached for the footer position,
        // which would be one past the end of the list.
        if (viewHolder instanceof ViewHolder)
        {
            ((ViewHolder) viewHolder).bindData(i, mList.get(i));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view;
        // Types 1 and 2 are the ones getItemViewType returns; 2 wraps the footer layout in a
        // NoMoreHolder, 1 inflates the conversation row.
        switch (viewType)
        {
            case 0:
            default:
                view = View.inflate(mContext, com.renrano.gb.R.layout.warpper_row_no_more, null);
                // The view is inflated without a parent, so explicit layout params are needed to
                // make the row span the list's width with content height.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view);
            case 1:
                view = View.inflate(mContext, com.renrano.gb.R.layout.warpper_row_inbox, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view);
            case 2:
                view = View.inflate(mContext, com.renrano.gb.R.layout.warpper_row_no_more, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new NoMoreHolder(view);
        }
    }

    /**
     * Replaces the whole content by copying the given elements; no notify method is called here,
     * so redrawing the list is up to the caller.
     */
    public void setList(List<EMConversation> conversations)
    {
        mList.clear();
        mList.addAll(conversations);
        if (mOnDataChangeListener != null)
        {
            // Lets the screen switch between an empty state and the list after each replacement.
            mOnDataChangeListener.isEmpty(isEmpty());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener)
    {
        mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * Not static, so each holder reads the adapter's context, list size and current click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(com.renrano.gb.R.id.ivAvatar)
        ImageView mIvAvatar;
        @BindView(com.renrano.gb.R.id.redPoint)
        ImageView mRedPoint;
        @BindView(com.renrano.gb.R.id.tvNickname)
        TextView mTvNickname;
        @BindView(com.renrano.gb.R.id.time)
        TextView mTime;
        @BindView(com.renrano.gb.R.id.message)
        TextView mMessage;

        /**
         * Kept for row padding and for the whole-row click listener.
         */
        private final View mRootView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; the layout must
            // contain all five ids or this throws.
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
        }

        public void bindData(int position, EMConversation conversation)
        {
            // The first row gets 24dp top and the last row 24dp bottom, with 12dp otherwise; with
            // a single conversation, position 0 is both and gets 24dp on each side. The footer is
            // not counted as last.
            mRootView.setPadding(0,
                    position == 0 ? DensityUtils.dipToPx(24.0F, mContext) : DensityUtils.dipToPx(12.0F, mContext),
                    0,
                    position == mList.size() - 1 ? DensityUtils.dipToPx(24.0F, mContext) : DensityUtils.dipToPx(12.0F, mContext));

            // Each conversation bound here needs a last message, since its text, time and
            // extension map are all read from it without a check.
            EMMessage lastMessage = conversation.getLastMessage();
            mMessage.setText(EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(lastMessage, mContext)));

            long messageTime = lastMessage.getMsgTime();
            CharSequence message;
            message = DateUtils.getTimestampString(new Date(messageTime));
            mTime.setText(message);
            // Set on every bind, so a recycled row never keeps a previous conversation's dot.
            mRedPoint.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
            String id = conversation.conversationId();
            // User info comes from the cache keyed by conversation id.
            EaseUser easeUser = UserCacheManager.getEaseUser(id);
            Map<String, Object> ext = lastMessage.ext();
            // When the cache has no entry for this user, the last message's extension map is
            // stored in the cache.
            if (easeUser == null && ext != null)
            {
                // 缓存中没有该用户，用最后一条消息的扩展字段保存
                UserCacheManager.save(ext);
            }
            // Looked up again so that anything save just stored is used; it can still be null if
            // the map held nothing for this id.
            easeUser = UserCacheManager.getEaseUser(id);
            String nickname;
            ImageRequest<Drawable> into;
            if (easeUser != null)
            {
                nickname = easeUser.getNickname();
                String avatar = easeUser.getAvatar();
                // An empty nickname falls back to the conversation id, so the row is never blank.
                if (!StringUtils.isEmpty(nickname))
                {
                    mTvNickname.setText(nickname);
                } else
                {
                    mTvNickname.setText(id);
                }
                // Without an avatar URL, the bundled default avatar is shown, cropped to a circle.
                if (StringUtils.isEmpty(avatar))
                {
                    into = ImageLoader.with(mContext).load(R.drawable.ease_default_avatar);
                    into.transform(new CircleCrop());
                } else
                {
                    // A remote avatar shows a round placeholder until it loads, then is cropped to
                    // a circle.
                    ImageRequest<Drawable> request = ImageLoader.with(mContext).load(avatar);
                    request.placeholder(com.renrano.gb.R.drawable.image_place_holder_circle);
                    request.transform(new CircleCrop());
                    into = request;
                }
            } else
            {
                // Unknown user: the id stands in as name and the default avatar is used.
                nickname = id;
                mTvNickname.setText(nickname);
                into = ImageLoader.with(mContext).load(R.drawable.ease_default_avatar);
                into.placeholder(com.renrano.gb.R.drawable.image_place_holder_circle);
                into.transform(new CircleCrop());
            }
            // Starts the request chosen in one of the three branches into the avatar view.
            into.into(mIvAvatar);
            // Listeners are replaced on each bind, so a recycled row reports the conversation it
            // now shows, captured from this call's parameter.
            mIvAvatar.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Taps are ignored until a listener has been set; the listener is read at tap
                    // time, not at bind time.
                    if (mOnItemClickListener != null)
                    {
                        mOnItemClickListener.onAvatarClick(conversation);
                    }
                }
            });
            mRootView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mOnItemClickListener != null)
                    {
                        mOnItemClickListener.onItemClickListener(conversation);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Separates taps on the avatar from taps anywhere else on the row.
     */
    public interface OnItemClickListener
    {
        void onAvatarClick(EMConversation conversation);

        void onItemClickListener(EMConversation conversation);
    }
}
