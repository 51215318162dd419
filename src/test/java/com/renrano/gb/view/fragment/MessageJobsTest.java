package com.renrano.gb.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.ChatJobsTest;
import com.renrano.gb.view.activity.ImChatActivity;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MessageDetailActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.widget.RedPointTextView;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Jobs 80 to 84: the message centre (no first-commit code adds it to MainActivity's tabs, so the
 * tests put it where MainActivity looks for it, in MainActivity) with its inbox, notices, comment
 * and like pages. What others do to the test user's things is done by 小明's own phone here.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Test
    public void messageCentreBadgesUnreadNotices() throws Exception {
        TestHost.backend();
        xiaoming("POST", "gton/message/system/send/hello", "{\"toCustNo\":\"10000001\"}");
        MessageFragment centre = centre(TestHost.start());
        assertTrue(TestHost.texts(centre.getView()).containsAll(Arrays.asList("私信", "通知", "评论", "点赞")));
        RedPointTextView notices = tab(centre, 1);
        TestHost.waitFor("the notice badge", () -> notices.getMsgCount() == 1);

        notices.performClick();
        waitShows(centre, "小明 向你打了个招呼");
        assertEquals(1, BackendServer.systemMessages("10000001").get(0).status);
        TestHost.settle(300);
        centre.refresh();
        TestHost.waitFor("the badge to clear", () -> notices.getMsgCount() == 0);
    }

    @Test
    public void inboxListsChatsAndOpensThem() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        // 小明's app sends his name along with the text, as ChatFragment does.
        Message hello = Message.createTxtSendMessage("明天一起去球场？", "10000001");
        hello.setAttribute("userId", "10000002");
        hello.setAttribute("nickName", "小明");
        ChatJobsTest.chatAs("10000002").sendMessage(hello);
        ChatClient.getInstance().logout(true, ChatJobsTest.NOOP);
        MessageFragment centre = centre(main);
        ChatJobsTest.openServiceChat().finish();
        centre.refresh();
        waitShows(centre, "明天一起去球场？");
        assertTrue(TestHost.texts(centre.getView()).contains("小明"));
        RecyclerView rows = centre.getView().findViewById(R.id.rv);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.redPoint).getVisibility());

        rows.getChildAt(0).performClick();
        ImChatActivity chat = TestHost.follow(main, ImChatActivity.class);
        assertTrue(TestHost.shows(chat, "明天一起去球场？"));
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation("10000002").getUnreadMsgCount());
    }

    @Test
    public void noticeOpensItsDetail() throws Exception {
        TestHost.backend();
        xiaoming("POST", "gton/message/system/send/hello", "{\"toCustNo\":\"10000001\"}");
        MainActivity main = TestHost.start();
        MessageFragment centre = centre(main);
        tab(centre, 1).performClick();
        waitShows(centre, "打招呼");
        row(page(centre, AlertMsgFragment.class), 0).performClick();
        MessageDetailActivity detail = TestHost.follow(main, MessageDetailActivity.class);
        assertTrue(TestHost.shows(detail, "小明 向你打了个招呼"));
    }

    @Test
    public void deletingANotice() throws Exception {
        TestHost.backend();
        xiaoming("POST", "gton/message/system/send/hello", "{\"toCustNo\":\"10000001\"}");
        BackendServer.state().systemMessage("10000001", null, "ORDER", "O1", "你的订单 O1 已发出");
        MessageFragment centre = centre(TestHost.start());
        tab(centre, 1).performClick();
        waitShows(centre, "你的订单 O1 已发出");
        RecyclerView rows = page(centre, AlertMsgFragment.class);

        swipeDelete(rows, 0);
        TestHost.waitFor("the delete", () -> BackendServer.systemMessages("10000001").size() == 1);
        TestHost.waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Deleted meanwhile on another phone: the server refuses, the row stays.
        BackendServer.systemMessages("10000001").get(0).deleted = true;
        swipeDelete(rows, 0);
        TestHost.waitFor("the refusal", () -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void commentMessagesOpenTheirMoment() throws Exception {
        TestHost.backend();
        xiaoming("POST", "prod/comment/reply",
                "{\"productId\":\"80060003\",\"productCode\":\"8006\",\"parentId\":-1,\"content\":\"打得不错\"}");
        MainActivity main = TestHost.start();
        MessageFragment centre = centre(main);
        tab(centre, 2).performClick();
        waitShows(centre, "打得不错");
        assertTrue(TestHost.texts(centre.getView()).contains("小明"));
        row(page(centre, CommentMsgFragment.class), 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TraceDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("80060003", open.getStringExtra("productId"));
    }

    @Test
    public void likeMessagesOpenTheirMomentAndDelete() throws Exception {
        TestHost.backend();
        xiaoming("POST", "prod/product/likes/80060003", "{}");
        MainActivity main = TestHost.start();
        MessageFragment centre = centre(main);
        tab(centre, 3).performClick();
        waitShows(centre, "赞了你的日迹");
        RecyclerView rows = page(centre, LikeMsgFragment.class);
        row(rows, 0).performClick();
        TraceDetailActivity moment = TestHost.follow(main, TraceDetailActivity.class);
        TestHost.waitFor("the moment", () -> TestHost.shows(moment, "周末打球去"));

        swipeDelete(rows, 0);
        TestHost.waitFor("the delete", () -> BackendServer.socialMessages("10000001").isEmpty());
        TestHost.waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void emptyMessagesAndChats() {
        TestHost.backend();
        MainActivity main = TestHost.start();
        ChatJobsTest.signIn();
        ChatJobsTest.openServiceChat().finish();
        ImChatActivity chat = TestHost.launch(ImChatActivity.class, new Intent().putExtra("userId", "10000002"));
        ChatJobsTest.send(chat, "");
        assertEquals(0, ChatJobsTest.chatAs("10000002").getConversation("10000001").getAllMessages().size());
        ChatJobsTest.chatAs("10000001");

        // The opened but empty chats are not listed; every page says there is nothing.
        MessageFragment centre = show(main);
        waitShows(centre, "暂无数据");
        Class<?>[] pages = {AlertMsgFragment.class, CommentMsgFragment.class, LikeMsgFragment.class};
        for (int i = 0; i < 3; i++) {
            tab(centre, i + 1).performClick();
            View page = (View) page(centre, pages[i]).getParent().getParent();
            TestHost.waitFor("page " + i + " empty", () -> TestHost.texts(page).contains("暂无数据"));
        }
    }

    /** Puts the message centre into MainActivity, shown, and signs in first. */
    static MessageFragment centre(MainActivity main) {
        ChatJobsTest.signIn();
        return show(main);
    }

    static MessageFragment show(MainActivity main) {
        MessageFragment centre = new MessageFragment();
        centre.setUserVisibleHint(true);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        TestHost.settle(200);
        return centre;
    }

    static RedPointTextView tab(MessageFragment centre, int index) {
        return (RedPointTextView) ((ViewGroup) centre.getView().findViewById(R.id.viewsMessageTabs)).getChildAt(index);
    }

    /** The list of the centre's page of this kind. */
    static RecyclerView page(MessageFragment centre, Class<?> kind) {
        for (androidx.fragment.app.Fragment page : centre.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView().findViewById(R.id.swipeTarget);
            }
        }
        throw new AssertionError("no page " + kind);
    }

    /** The content of a swipe-menu row (the row holds it and its menus). */
    static View row(RecyclerView rows, int position) {
        return ((ViewGroup) rows.getChildAt(position)).getChildAt(0);
    }

    static void waitShows(MessageFragment centre, String text) {
        TestHost.waitFor(text, () -> TestHost.texts(centre.getView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** Swipes the row left to open its menu, and presses the menu's delete button. */
    static void swipeDelete(RecyclerView rows, int position) {
        ViewGroup row = (ViewGroup) rows.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] xs = {rows.getWidth() - 10, rows.getWidth() - 60, rows.getWidth() / 3f, 10};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0));
        }
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        TestHost.settle(100);
    }

    /** 小明 does something on his own phone: his session asks the server. */
    static void xiaoming(String method, String path, String json) throws Exception {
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
