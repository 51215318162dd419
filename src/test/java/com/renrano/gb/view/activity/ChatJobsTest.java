/*
 * Robolectric tests cover two chat routes. Customer service chats start from Mine, a goods page or
 * the gold pay dialog, and each goes through HyphenateLoginActivity to ChatActivity. The private
 * chat is ImChatActivity, opened from another user's home page. Messages are checked both on
 * screen and in the ChatClient's conversations. chatAs switches the client's session, so a test
 * can read the other side's conversation and unread counts, then switch back to ME before the app
 * acts again.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.renrano.gb.R;
import com.renrano.gb.view.fragment.ChatFragment;
import com.renrano.gb.view.fragment.PayGoldFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The customer service chat and the private chat with a mutual follow. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The conversation id of the service desk, which the app's chats use and which chatAs logs in
     * as to read and answer.
     */
    private static final String SERVICE = "YOUR_IM_SERVICE_NUMBER";

    @Test
    public void customerServiceChatFromMine() {
        backend();
        MineActivity mine = mine();
        click(mine, R.id.customerService);
        // started returns the Intent that the login screen started. The chat is then built by hand
        // from it, so the test can drive its lifecycle with pause, stop, destroy and recreate.
        Intent toChat = started(follow(mine, HyphenateLoginActivity.class), ChatActivity.class);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup();
        say(chat.get(), "鞋码偏大吗");
        assertTrue(shows(chat.get(), "鞋码偏大吗"));
        // The chat screen is fully destroyed before the session moves to the service desk.
        chat.pause().stop().destroy();

        // The service desk gets it unread and answers; back on Mine the answer waits there.
        assertEquals(1, chatAs(SERVICE).getConversation(ME).unreadMessagesCount());
        // Sent while signed in as SERVICE, addressed to ME.
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage("正常码数即可", ME));
        // The client goes back to ME before Mine is relaunched, so the unread answer is counted on
        // the app's side.
        chatAs(ME);
        mine = launch(MineActivity.class);
        // newServiceMessage is visible because the service answer is unread.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.newServiceMessage).getVisibility());
        click(mine, R.id.customerService);
        ChatActivity again = follow(follow(mine, HyphenateLoginActivity.class), ChatActivity.class);
        assertTrue(shows(again, "正常码数即可"));
        // Opening the chat marks the service conversation read.
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation(SERVICE).unreadMessagesCount());
    }

    @Test
    public void goodsCardReachesTheServiceChat() {
        backend();
        start();
        signIn();
        GoodsDetailActivity goods = launch(GoodsDetailActivity.class, new Intent().putExtra("productId", "80010001"));
        waitFor("the goods", () -> shows(goods, "飞翔篮球鞋"));
        click(goods, R.id.customerService);
        Intent toChat = started(follow(goods, HyphenateLoginActivity.class), ChatActivity.class);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup();
        // The goods card arrives after the screen is set up, so it is awaited. Its price 699 comes
        // from product 80010001.
        waitFor("the goods card", () -> shows(chat.get(), "查看商品"));
        assertTrue(shows(chat.get(), "699"));

        // Turned, the screen is made again from its saved state: still one chat and one card.
        chat.recreate();
        assertEquals(1, chat.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatFragment).count());
        // One message after recreate means the card was not sent a second time when the screen was
        // rebuilt.
        assertEquals(1, ChatClient.getInstance().chatManager().getConversation(SERVICE).getAllMessages().size());
    }

    @Test
    public void goldMallCardGoesAsATextlessMessage() {
        backend();
        MainActivity main = discovery();
        signIn();
        click(main, R.id.club);
        AppraiserClubActivity club = follow(main, AppraiserClubActivity.class);
        // The first appraiser row's reward button opens PayGoldFragment, whose service entry is
        // tested here.
        tap(row((RecyclerView) club.findViewById(R.id.swipeTarget), 0).findViewById(R.id.reward));
        View dialog = view(club, PayGoldFragment.class);
        // The dialog has to finish loading before its customerService view is tapped.
        waitFor("the pay dialog", () -> !fragment(club, PayGoldFragment.class).isLoading());

        // This entry hands no user to log in to chat with: before any chat login nothing opens.
        tap(dialog.findViewById(R.id.customerService));
        HyphenateLoginActivity login = follow(club, HyphenateLoginActivity.class);
        // The login screen started nothing, so the tap ended there.
        assertNull(shadowOf(login).peekNextStartedActivity());

        // serviceChat() is run and its screen finished. The same entry then reaches ChatActivity.
        serviceChat().finish();
        tap(dialog.findViewById(R.id.customerService));
        ChatActivity chat = follow(follow(club, HyphenateLoginActivity.class), ChatActivity.class);
        assertTrue(shows(chat, "金币商城"));
        EMMessage card = chatAs(SERVICE).getConversation(ME).getLastMessage();
        // The card's body text is empty; its content travels in the message's ext under "order".
        assertEquals("", ((EMTextMessageBody) card.getBody()).getMessage());
        assertTrue(card.ext().get("order").toString().contains("金币商城"));
    }

    /** From a mutual follow's home page into the private chat: messages reach him unread, a long press deletes one. */
    @Test
    public void privateChatWithAMutualFollow() {
        backend();
        start();
        signIn();
        // The same serviceChat() run precedes the private chat as it precedes the gold mall card
        // above.
        serviceChat().finish();
        SocialHomeActivity home = launch(SocialHomeActivity.class, new Intent().putExtra("custNo", "10000002"));
        waitFor("小明's page", () -> shows(home, "小明"));
        // The inbox button on another user's page opens the chat for a mutual follow.
        click(home, R.id.socialInbox);
        ImChatActivity chat = follow(home, ImChatActivity.class);
        say(chat, "周末打球吗");
        say(chat, "第二条");
        waitFor("the messages", () -> shows(chat, "周末打球吗") && shows(chat, "第二条"));

        ListView list = chat.findViewById(R.id.chat_message_list);
        // The view for message 0, the first one sent, is built straight from the adapter. Its
        // first child's second child is the view that takes the long press.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.getChildAt(0)).getChildAt(1).performLongClick();
        // The long-press menu is the latest popup window the application shows; entry 1 reads 删除.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertEquals("删除", ((TextView) menu.getAdapter().getView(1, null, menu)).getText().toString());
        tap(menu.getAdapter().getView(1, null, menu));
        waitFor("the message gone", () -> !shows(chat, "周末打球吗"));
        assertTrue(shows(chat, "第二条"));
        // One message remains in ME's local conversation with 10000002.
        assertEquals(1, ChatClient.getInstance().chatManager().getConversation("10000002").getAllMessages().size());
        // The receiving side still has both messages unread, so deleting locally leaves the other
        // side's copies in place.
        assertEquals(2, chatAs("10000002").getConversation(ME).unreadMessagesCount());
    }
}
