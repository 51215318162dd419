package com.renrano.gb.view.fragment;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.renrano.gb.R;
import com.renrano.gb.view.activity.ImChatActivity;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MessageDetailActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.widget.RedPointTextView;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The message centre (no first-commit code adds it to MainActivity's tabs, so the
 * tests put it where MainActivity looks for it, in MainActivity) with its inbox, notices, comment
 * and like pages. What others do to the test user's things is done by 小明's own phone here.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * The centre badges unread notices; its notices page marks them read, opens one and deletes
     * one by a swipe. One deleted meanwhile on another phone is refused and stays.
     */
    @Test
    public void noticesAreBadgedReadOpenedAndDeleted() throws Exception {
        backend();
        xiaoming("POST", "gton/message/system/send/hello", "{\"toCustNo\":\"10000001\"}");
        BackendServer.state().systemMessage(ME, null, "ORDER", "O1", "你的订单 O1 已发出");
        MainActivity main = start();
        MessageFragment centre = centre(main);
        assertTrue(texts(centre.getView()).containsAll(Arrays.asList("私信", "通知", "评论", "点赞")));
        RedPointTextView notices = tab(centre, 1);
        waitFor("the notice badge", () -> notices.getMsgCount() == 2);

        tap(notices);
        waitShows(centre, "小明 向你打了个招呼");
        waitShows(centre, "你的订单 O1 已发出");
        assertTrue(BackendServer.systemMessages(ME).stream().allMatch(m -> m.status == 1));
        centre.refresh();
        waitFor("the badge to clear", () -> notices.getMsgCount() == 0);

        RecyclerView rows = page(centre, AlertMsgFragment.class);
        tap(content(row(rows, "打招呼")));
        MessageDetailActivity detail = follow(main, MessageDetailActivity.class);
        assertTrue(shows(detail, "小明 向你打了个招呼"));

        swipeDelete(row(rows, "你的订单 O1 已发出"));
        waitFor("the delete", () -> BackendServer.systemMessages(ME).size() == 1);
        waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());

        BackendServer.systemMessages(ME).get(0).deleted = true;
        swipeDelete(row(rows, "打招呼"));
        waitFor("the refusal", () -> "消息不存在".equals(toast()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void inboxListsChatsAndOpensThem() {
        backend();
        MainActivity main = start();
        // 小明's app sends his name along with the text, as ChatFragment does.
        Message hello = Message.createTxtSendMessage("明天一起去球场？", ME);
        hello.setAttribute("userId", "10000002");
        hello.setAttribute("nickName", "小明");
        chatAs("10000002").sendMessage(hello);
        ChatClient.getInstance().logout(true, NOOP);
        MessageFragment centre = centre(main);
        serviceChat().finish();
        centre.refresh();
        waitShows(centre, "明天一起去球场？");
        assertTrue(texts(centre.getView()).contains("小明"));
        View row = row(centre.getView(), "明天一起去球场？");
        assertEquals(View.VISIBLE, row.findViewById(R.id.redPoint).getVisibility());

        tap(row);
        ImChatActivity chat = follow(main, ImChatActivity.class);
        assertTrue(shows(chat, "明天一起去球场？"));
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation("10000002").getUnreadMsgCount());
    }

    @Test
    public void commentMessagesOpenTheirMoment() throws Exception {
        backend();
        xiaoming("POST", "prod/comment/reply",
                "{\"productId\":\"80060003\",\"productCode\":\"8006\",\"parentId\":-1,\"content\":\"打得不错\"}");
        MainActivity main = start();
        MessageFragment centre = centre(main);
        tap(tab(centre, 2));
        waitShows(centre, "打得不错");
        assertTrue(texts(centre.getView()).contains("小明"));
        tap(content(row(page(centre, CommentMsgFragment.class), "打得不错")));
        assertEquals("80060003", started(main, TraceDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void likeMessagesOpenTheirMomentAndDelete() throws Exception {
        backend();
        xiaoming("POST", "prod/product/likes/80060003", "{}");
        MainActivity main = start();
        MessageFragment centre = centre(main);
        tap(tab(centre, 3));
        waitShows(centre, "赞了你的日迹");
        RecyclerView rows = page(centre, LikeMsgFragment.class);
        tap(content(row(rows, "赞了你的日迹")));
        TraceDetailActivity moment = follow(main, TraceDetailActivity.class);
        waitFor("the moment", () -> shows(moment, "周末打球去"));

        swipeDelete(row(rows, "赞了你的日迹"));
        waitFor("the delete", () -> BackendServer.socialMessages(ME).isEmpty());
        waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 0);
    }

    /** An empty message is not sent; opened but empty chats are not listed; every page says there is nothing. */
    @Test
    public void emptyMessagesAndChats() {
        backend();
        MainActivity main = start();
        signIn();
        serviceChat().finish();
        ImChatActivity chat = launch(ImChatActivity.class, new Intent().putExtra("userId", "10000002"));
        say(chat, "");
        assertEquals(0, chatAs("10000002").getConversation(ME).getAllMessages().size());
        chatAs(ME);

        MessageFragment centre = show(main);
        waitShows(centre, "暂无数据");
        List<Class<? extends Fragment>> pages = List.of(AlertMsgFragment.class, CommentMsgFragment.class, LikeMsgFragment.class);
        for (int i = 0; i < 3; i++) {
            tap(tab(centre, i + 1));
            View page = (View) page(centre, pages.get(i)).getParent().getParent();
            waitFor("page " + i + " empty", () -> texts(page).contains("暂无数据"));
        }
    }

    /** Puts the message centre into MainActivity, shown, and signs in first. */
    private static MessageFragment centre(MainActivity main) {
        signIn();
        return show(main);
    }

    private static MessageFragment show(MainActivity main) {
        MessageFragment centre = new MessageFragment();
        centre.setUserVisibleHint(true);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        return centre;
    }

    private static RedPointTextView tab(MessageFragment centre, int index) {
        return (RedPointTextView) ((ViewGroup) centre.getView().findViewById(R.id.viewsMessageTabs)).getChildAt(index);
    }

    /** The list of the centre's page of this kind. */
    private static RecyclerView page(MessageFragment centre, Class<? extends Fragment> kind) {
        return fragment(centre.getChildFragmentManager(), kind).getView().findViewById(R.id.swipeTarget);
    }

    /** The content of a swipe-menu row (the row holds it and its menus). */
    private static View content(View row) {
        return ((ViewGroup) row).getChildAt(0);
    }

    private static void waitShows(MessageFragment centre, String text) {
        waitFor(text, () -> texts(centre.getView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** Swipes the row left to open its menu, and presses the menu's delete button. */
    private static void swipeDelete(View row) {
        swipeLeft(row);
        tap(((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0));
    }

    /** 小明 does something on his own phone: his session asks the server. */
    private static void xiaoming(String method, String path, String json) throws Exception {
        BackendServer.start();
        BackendServer.signIn("xiaoming-phone", "13800000001");
        Request request = new Request.Builder().url("https://server.example:8443/" + path)
                .header("token", "xiaoming-phone")
                .method(method, RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"success\":true"));
        }
    }
}
