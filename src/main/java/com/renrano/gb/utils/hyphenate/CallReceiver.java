package com.renrano.gb.utils.hyphenate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.renrano.gb.view.activity.ChatActivity;

/**
 * Receives the chat SDK's incoming-call broadcast (registered by HyphenateHelper) and, while logged
 * in, opens the customer-service chat with the caller (extra "from"), where the call invitation
 * shows.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            return;
        }
        String from = intent.getStringExtra("from");
        Intent chatIntent = new IntentBuilder(context)
                .setTargetClass(ChatActivity.class)
                .setServiceIMNumber(from)
                .setShowUserNick(true)
                .build();
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }
}
