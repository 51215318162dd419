/*
 * Sets up the helpdesk chat SDK and its UI layer. init must run first: it initialises ChatClient
 * and, only on success, stores the UIProvider, initialises EaseUI, installs profile and
 * notification providers, then registers a message listener and an incoming-call receiver.
 * Incoming notification messages about ticket status or comments are forwarded through
 * EventDispatcher with the ticket JSON as payload. The profile provider shows a fixed agent
 * identity for received messages and the cached own profile for sent ones, and the notifier builds
 * status-bar text and a launch intent into ChatActivity.
 */
package com.renrano.gb.utils.hyphenate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.util.Log;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.gb.R;
import com.renrano.gb.model.cache.UserCacheManager;
import com.renrano.gb.model.domain.thirdpart.HyphenateUser;
import com.renrano.gb.view.activity.ChatActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HyphenateHelper {

    /**
     * Single helper for the process, created by getInstance.
     */
    private static HyphenateHelper instance;
    /**
     * Set only by a successful init; getNotifier and setupNotifier both dereference it.
     */
    private UIProvider uiProvider;

    private HyphenateHelper() {
    }


    /**
     * Walks the message's "weichat" attribute down to event.eventName. Returns null when any level
     * is absent or reading throws.
     */
    private String getEventName(Message message) {
        try {
            JSONObject ext = message.getJSONObjectAttribute("weichat");
            if (ext != null) {
                if (ext.has("event")) {
                    JSONObject event = ext.getJSONObject("event");
                    if (event != null) {
                        if (event.has("eventName")) {
                            return event.getString("eventName");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    public static HyphenateHelper getInstance() {
        // Created lazily; the second check under the class lock keeps two racing callers from
        // building two helpers.
        if (instance == null) {
            synchronized (HyphenateHelper.class) {
                if (instance == null) {
                    instance = new HyphenateHelper();
                }
            }
        }
        return instance;
    }

    private void setupProviders(Context context) {
        // Runs only after init has set uiProvider, since setupNotifier reads that field.
        setupUserProfile();
        setupNotifier(context);
    }

    private void registerMessageListener() {
        //透传消息通知
        ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {

            //接收透传消息
            @Override
            public void onCmdMessage(List<Message> cmdMessages) {
                // Command messages are only logged. Their action is read by casting the body, so
                // each must carry an EMCmdMessageBody.
                for (Message cmdMessage : cmdMessages) {
                    Log.d("HyphenateHelper", "收到透传消息");
                    EMCmdMessageBody body = (EMCmdMessageBody) cmdMessage.body();
                    String action = body.action();
                    Log.d("HyphenateHelper", String.format("透传消息: action:%s,message:%s", action, cmdMessage.toString()));
                }
            }

            //接收在线消息
            @Override
            public void onMessage(List<Message> messages) {
                for (Message msg : messages) {
                    Log.d("HyphenateHelper", "onMessageReceived id : " + msg.messageId());
                    // Only notification messages are inspected for helpdesk events; ordinary chat
                    // messages pass through untouched.
                    if (msg.isNotificationMessage()) {
                        String eventName = getEventName(msg);

                        // Only these two ticket event names are forwarded; other events, and
                        // messages without a name, are dropped.
                        if (!TextUtils.isEmpty(eventName) && ("TicketStatusChangedEvent".equals(eventName) || "CommentCreatedEvent".equals(eventName))) {
                            JSONObject ticket = null;
                            try {
                                // If any level is missing, the exception is printed and ticket
                                // stays null, so listeners can receive a null payload.
                                ticket = msg.getJSONObjectAttribute("weichat").getJSONObject("event").getJSONObject("ticket");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }

                            EventDispatcher.getInstance().dispatch(eventName, ticket);
                        }
                    }
                }
            }

            @Override
            public void onMessageSent() {
            }

            @Override
            public void onMessageStatusUpdate() {
            }
        };
        // Each call adds a new listener to ChatClient's chat manager.
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    /**
     * Created on first registration and reused by later ones.
     */
    private CallReceiver callReceiver;

    private void registerCallReceiver(Context context) {

        // Message listener registration rides along with the call receiver, so both happen once
        // init succeeds.
        registerMessageListener();

        // Filters on the SDK's incoming-call broadcast action.
        IntentFilter callFilter = new IntentFilter(ChatClient.getInstance().callManager().getIncomingCallBroadcastAction());
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }
        context.registerReceiver(callReceiver, callFilter);
    }

    private void setupUserProfile() {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            // Received messages get a fixed agent profile; sent messages get the cached profile of
            // the current user.
            @Override
            public void setNickAndAvatar(final Context context, Message message, ImageView avatarView, TextView nickView) {
                //可以根据message获取到发送方的username，根据username在第三方系统中找到对应的用户，获取用户信息
                if (message.direct() == Message.Direct.RECEIVE) {
                    // 显示客服信息
                    HyphenateUser user = new HyphenateUser();
                    // The agent record is saved to UserCacheManager on every bind, keyed by the
                    // sender id.
                    user.setUserId(message.from());
                    user.setNickName("客服");
                    user.setAvatarUrl("http://cdn.example/app/member/default_head.png");
                    UserCacheManager.save(user);

                    if (nickView != null) {
                        // Shows the sender id first, then replaces it with the nickname when that
                        // is non-empty.
                        nickView.setText(message.from());
                        if (!TextUtils.isEmpty(user.getNickName())) {
                            nickView.setText(user.getNickName());
                        }
                    }

                    if (avatarView != null) {
                        // The app icon stays visible until the remote avatar loads.
                        avatarView.setImageResource(R.drawable.ic_app);
                        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
                            String avatarUrl = user.getAvatarUrl();
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                ImageRequest<Drawable> request = ImageLoader.with(context).load(avatarUrl);
                                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                                request.placeholder(R.drawable.image_place_holder_circle);
                                request.transform(new CircleCrop());
                                request.into(avatarView);
                            }
                        }
                    }
                } else {
                    // Null when no own profile is cached. In that case the app icon is loaded and
                    // the nickname view is left unchanged.
                    HyphenateUser user = UserCacheManager.getMyInfo();
                    if (avatarView != null) {
                        ImageRequest<Drawable> i;
                        RequestManager requestManager = ImageLoader.with(context);
                        if (user != null) {
                            i = requestManager.load(user.getAvatarUrl());
                            i.diskCacheStrategy(DiskCacheStrategy.ALL);
                            i.transform(new CircleCrop());
                        } else {
                            // Loading the icon through the same request keeps the circular crop
                            // and placeholder consistent with the avatar case.
                            i = requestManager.load(Integer.valueOf(R.drawable.ic_app));
                            i.diskCacheStrategy(DiskCacheStrategy.ALL);
                            i.transform(new CircleCrop());
                        }
                        i.placeholder(R.drawable.image_place_holder_circle);
                        i.into(avatarView);
                    }

                    if (nickView != null && user != null) {
                        nickView.setText(user.getNickName());
                    }
                }
            }
        });


        EaseUI easeUI = EaseUI.getInstance();
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        easeUI.setAvatarOptions(avatarOptions);
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // EaseUI looks users up in the same cache that the helpdesk profile provider
                // writes to.
                EaseUser easeUser = UserCacheManager.getEaseUser(username);
                return easeUser;
            }
        });
    }

    private void setupNotifier(final Context context) {
        uiProvider.getNotifier()
                .setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {

                    @Override
                    public String getTitle(Message message) {
                        //修改标题,这里使用默认
                        return null;
                    }

                    @Override
                    public int getSmallIcon(Message message) {
                        //设置小图标，这里为默认
                        return 0;
                    }

                    // Result is "sender: digest". For text messages, each bracketed token of two
                    // or three characters is replaced by the expression string, e.g. "hi [ab]"
                    // becomes "hi " followed by that string.
                    @Override
                    public String getDisplayedText(Message message) {
                        // 设置状态栏的消息提示，可以根据message的类型做相应提示
                        String digest = CommonUtils.getMessageDigest(message, context);

                        if (message.getType() == Message.Type.TXT) {
                            digest = digest.replaceAll("\\[.{2,3}]", context.getString(R.string.noti_text_expression));
                        }

                        return message.from() + ": " + digest;
                    }

                    @Override
                    public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                        return null;
                    }

                    // Opens ChatActivity on the conversation with the sender, so that conversation
                    // must exist locally.
                    @Override
                    public Intent getLaunchIntent(Message message) {

                        ChatClient chatClient = ChatClient.getInstance();
                        Conversation conversation = chatClient.chatManager().getConversation(message.from());

                        // The title stays null unless the conversation has an official account,
                        // whose name is then used.
                        String art = null;
                        if (conversation.officialAccount() != null) {
                            art = conversation.officialAccount().getName();
                        }
                        Intent intent = new IntentBuilder(context)
                                .setTargetClass(ChatActivity.class)
                                .setServiceIMNumber(conversation.conversationId())
                                .setTitleName(art)
                                .setShowUserNick(true)
                                .build();
                        return intent;
                    }
                });
    }

    public Notifier getNotifier() {
        // Throws if called before a successful init, because uiProvider is still null.
        return uiProvider.getNotifier();
    }


    public void init(Context context) {
        // Console logging is turned off; the app key and tenant id select the helpdesk account.
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        options.setConsoleLog(false);

        // When init returns false, none of the UI setup or listener registration happens.
        if (ChatClient.getInstance().init(context, options)) {
            uiProvider = UIProvider.getInstance();
            uiProvider.init(context);
            EaseUI.getInstance().init(context, null);
            setupProviders(context);
            registerCallReceiver(context);
        }
    }
}
