package com.renrano.gb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.view.fragment.PayGoldFragment;
import com.renrano.gb.view.widget.BottomTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.RuntimeEnvironment;

/** Jobs 37 (customer service chat) and 79 (private chat with a mutual follow). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    static final String SERVICE = "YOUR_IM_SERVICE_NUMBER";

    @Test
    public void customerServiceChatFromMine() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        signIn();
        ((BottomTabs) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        TestHost.click(main, R.id.infoCard);
        MineActivity mine = TestHost.follow(main, MineActivity.class);
        TestHost.click(mine, R.id.customerService);
        Intent toChat = shadowOf(TestHost.follow(mine, HyphenateLoginActivity.class)).getNextStartedActivity();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup();
        send(chat.get(), "鞋码偏大吗");
        assertTrue(TestHost.shows(chat.get(), "鞋码偏大吗"));
        chat.pause().stop().destroy();

        // The service desk gets it unread and answers; back on Mine the answer waits there.
        assertEquals(1, chatAs(SERVICE).getConversation("10000001").unreadMessagesCount());
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage("正常码数即可", "10000001"));
        chatAs("10000001");
        mine = TestHost.launch(MineActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.newServiceMessage).getVisibility());
        TestHost.click(mine, R.id.customerService);
        ChatActivity again = TestHost.follow(TestHost.follow(mine, HyphenateLoginActivity.class), ChatActivity.class);
        assertTrue(TestHost.shows(again, "正常码数即可"));
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation(SERVICE).unreadMessagesCount());
    }

    @Test
    public void goodsCardReachesTheServiceChat() {
        TestHost.backend();
        TestHost.start();
        signIn();
        GoodsDetailActivity goods = TestHost.launch(GoodsDetailActivity.class,
                new Intent().putExtra("productId", "80010001"));
        TestHost.waitFor("the goods", () -> TestHost.shows(goods, "飞翔篮球鞋"));
        TestHost.click(goods, R.id.customerService);
        ChatActivity chat = TestHost.follow(TestHost.follow(goods, HyphenateLoginActivity.class), ChatActivity.class);
        TestHost.settle(200);
        assertTrue(TestHost.shows(chat, "查看商品"));
        assertTrue(TestHost.shows(chat, "699"));
    }

    @Test
    public void goldMallCardGoesAsATextlessMessage() {
        TestHost.backend();
        TestHost.start();
        signIn();
        AppraiserClubActivity club = TestHost.launch(AppraiserClubActivity.class);
        RecyclerView rows = club.findViewById(R.id.swipeTarget);
        TestHost.waitFor("the appraisers", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.reward).performClick();
        TestHost.waitFor("the pay dialog", () -> payGold(club) != null && !payGold(club).isLoading());

        // This entry hands no user to log in to chat with: before any chat login nothing opens.
        payGold(club).getView().findViewById(R.id.customerService).performClick();
        HyphenateLoginActivity login = TestHost.follow(club, HyphenateLoginActivity.class);
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        openServiceChat().finish();
        payGold(club).getView().findViewById(R.id.customerService).performClick();
        ChatActivity chat = TestHost.follow(TestHost.follow(club, HyphenateLoginActivity.class), ChatActivity.class);
        assertTrue(TestHost.shows(chat, "金币商城"));
        EMMessage card = chatAs(SERVICE).getConversation("10000001").getLastMessage();
        assertEquals("", ((EMTextMessageBody) card.getBody()).getMessage());
        assertTrue(card.ext().get("order").toString().contains("金币商城"));
    }

    static PayGoldFragment payGold(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayGoldFragment && f.getView() != null) {
                return (PayGoldFragment) f;
            }
        }
        return null;
    }

    @Test
    public void privateChatWithAMutualFollow() {
        TestHost.backend();
        TestHost.start();
        signIn();
        openServiceChat().finish();
        SocialHomeActivity home = TestHost.launch(SocialHomeActivity.class, new Intent().putExtra("custNo", "10000002"));
        TestHost.waitFor("小明's page", () -> TestHost.shows(home, "小明"));
        // SocialHome's own code keeps this button hidden (updateSocialButtons); its handler still
        // opens the chat for a mutual follow.
        TestHost.click(home, R.id.socialInbox);
        ImChatActivity chat = TestHost.follow(home, ImChatActivity.class);
        send(chat, "周末打球吗");
        assertTrue(TestHost.shows(chat, "周末打球吗"));
        assertEquals(1, chatAs("10000002").getConversation("10000001").unreadMessagesCount());
    }

    @Test
    public void longPressDeletesAMessage() {
        TestHost.backend();
        TestHost.start();
        signIn();
        openServiceChat().finish();
        ImChatActivity chat = TestHost.launch(ImChatActivity.class, new Intent().putExtra("userId", "10000002"));
        send(chat, "第一条");
        send(chat, "第二条");
        ListView list = chat.findViewById(R.id.chat_message_list);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.getChildAt(0)).getChildAt(1).performLongClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertEquals("删除", ((TextView) menu.getAdapter().getView(1, null, menu)).getText().toString());
        menu.getAdapter().getView(1, null, menu).performClick();
        TestHost.settle(100);
        assertFalse(TestHost.shows(chat, "第一条"));
        assertTrue(TestHost.shows(chat, "第二条"));
        assertEquals(1, ChatClient.getInstance().chatManager().getConversation("10000002").getAllMessages().size());
    }

    /** Signs in, and lets the login screen hand back to MainActivity (it does so after a second). */
    public static void signIn() {
        TestHost.signIn();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestHost.waitFor("the login screen to open MainActivity", () -> app.peekNextStartedActivity() != null);
        while (app.getNextStartedActivity() != null) {
            TestHost.settle(50);
        }
    }

    /** Opens the customer-service chat as Mine does; it logs the signed-in user in to chat. */
    public static ChatActivity openServiceChat() {
        Intent intent = new Intent().putExtra("message_to", 1)
                .putExtra("userBean", DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list().get(0));
        return TestHost.follow(TestHost.launch(HyphenateLoginActivity.class, intent), ChatActivity.class);
    }

    /** Types text into the chat's input bar and presses send. */
    public static void send(Activity chat, String text) {
        ViewGroup row = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.chat_input_menu)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(text);
        row.getChildAt(2).performClick();
        TestHost.settle(100);
    }

    /** The chat service as another user's device sees it (the stand-in keeps one login per process). */
    public static com.hyphenate.chat.ChatManager chatAs(String user) {
        ChatClient.getInstance().login(user, user, NOOP);
        return ChatClient.getInstance().chatManager();
    }

    public static final Callback NOOP = new Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };
}
