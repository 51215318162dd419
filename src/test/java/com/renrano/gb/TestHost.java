package com.renrano.gb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.helpdesk.callback.Callback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.view.activity.ChatActivity;
import com.renrano.gb.view.activity.HyphenateLoginActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.MineActivity;
import com.renrano.gb.view.activity.SplashActivity;
import com.renrano.gb.view.activity.SubscribeTraceActivity;
import com.renrano.gb.view.fragment.InfoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * What the tests share: the backend stand-in, waiting for the app's background work, reaching
 * screens the way a user does, and reading or touching what a screen shows.
 */
public final class TestHost {
    /** The test account: its phone and its customer number. */
    public static final String PHONE = "13800000000";
    public static final String ME = "10000001";

    private TestHost() {
    }

    // ---------------------------------------------------------------- the stand-in and waiting

    /**
     * Starts the backend stand-in once per JVM and brings it back to its seed state. Also gives this
     * test a fresh EventBus holding only its App: screens of earlier tests are never destroyed
     * here, so they would stay registered on the process-wide bus and act on this test's events.
     */
    public static void backend() {
        BackendServer.start();
        BackendServer.reset();
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
    }

    /** Whether the stand-in's state holds the condition, read while its server is not writing. */
    public static boolean holds(Predicate<Store> condition) {
        Store s = BackendServer.state();
        synchronized (s) {
            return condition.test(s);
        }
    }

    /**
     * Runs the main looper, its clock following real time, while network and other background work
     * goes on, until the condition holds; fails after ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets the app run for the given time: only for checks that something does not happen. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    // ---------------------------------------------------------------- reaching screens

    /** Starts the app as Android does, from the launcher's SplashActivity through to MainActivity. */
    public static MainActivity start() {
        return follow(launch(SplashActivity.class), MainActivity.class);
    }

    /** The app from its start, on the Discovery tab. */
    public static MainActivity discovery() {
        MainActivity main = start();
        tab(main, 2);
        return main;
    }

    /** Taps one of MainActivity's bottom tabs (0 shop, 1 news, 2 discovery). */
    public static void tab(MainActivity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(index));
    }

    /** From the start, signed in: Discovery's user card opens Mine. */
    public static MineActivity mine() {
        MainActivity main = discovery();
        signIn();
        click(main, R.id.infoCard);
        return follow(main, MineActivity.class);
    }

    /** Signed in, the screen an entry of Mine opens. */
    public static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        MineActivity mine = mine();
        click(mine, entry);
        return follow(mine, screen);
    }

    /** The news tab, its feed loaded. */
    public static InfoFragment news(MainActivity main) {
        tab(main, 1);
        InfoFragment info = fragment(main, InfoFragment.class);
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        waitFor("the feed", () -> list.getAdapter().getItemCount() > 5);
        return info;
    }

    /** Signed in, Discovery's moments entry: the feed, once it shows the given text. */
    public static SubscribeTraceActivity moments(String shown) {
        MainActivity main = discovery();
        signIn();
        click(main, R.id.trace);
        SubscribeTraceActivity feed = follow(main, SubscribeTraceActivity.class);
        waitFor("the feed", () -> text(feed, shown) != null);
        return feed;
    }

    /**
     * Signs the test account in through the login screen, as a login gate opens it. Opened without a
     * waiting caller, the login screen goes on to MainActivity, which is already up: that start is
     * dropped.
     */
    public static void signIn() {
        LoginActivity login = launch(LoginActivity.class);
        logIn(login);
        assertNotNull(localUser());
        started(login, MainActivity.class);
    }

    /** Signs the test account in with its phone and password on the login screen, which then closes. */
    public static void logIn(LoginActivity login) {
        click(login, R.id.phoneLogin);
        type(login, R.id.etPhoneNumber, PHONE);
        type(login, R.id.etPassWord, "YOUR_TEST_PASSWORD");
        click(login, R.id.btnLogin);
        waitFor("the login screen to close", login::isFinishing);
    }

    /** The signed-in user row the app keeps, or null. */
    public static UserBean localUser() {
        List<UserBean> users = DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list();
        return users.isEmpty() ? null : users.get(0);
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Waits for the app to start a screen, which must be the given one, and takes its Intent. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        waitFor(screen.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + screen.getSimpleName() + " to start, was " + next, next.getComponent() != null
                && screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Launches the screen the given one starts, with its Intent as Android hands it on. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return launch(screen, parceled(started(from, screen)));
    }

    /** Finishes the screen as the user leaves it and hands its result to the screen that opened it. */
    public static void close(Activity from, Activity screen) {
        if (!screen.isFinishing()) {
            screen.finish();
        }
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                result == null ? null : parceled(result));
        ShadowLooper.idleMainLooper();
    }

    /** The intent as another screen gets it: written to a parcel and read back, as Android does. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Brings a screen back to the front, as Android does when the screen above it closes. */
    public static void resume(Activity activity) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(activity);
        host.callActivityOnStop(activity);
        host.callActivityOnRestart(activity);
        host.callActivityOnStart(activity);
        host.callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    /** The device's gallery and camera hold these pictures, and the app may use camera, storage and location. */
    public static void gallery(String... names) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        PictureSelector.offer(files);
    }

    /** The picture picker the screen opened hands back the pictures on offer. */
    public static void pick(Activity from) {
        close(from, follow(from, PictureSelectorActivity.class));
    }

    // ---------------------------------------------------------------- reading the screen

    /** Every text that a visible view below root shows, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** What the user sees of the screen: its dialog while one shows over it, else its window. */
    public static View root(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            for (Context c = dialog.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c == screen || dialog.getOwnerActivity() == screen) {
                    return dialog.getWindow().getDecorView();
                }
            }
        }
        return screen.getWindow().getDecorView();
    }

    /** The visible text view below root showing exactly this text, scrolling its lists through; or null. */
    public static TextView find(View root, String text) {
        return search(root, t -> t.equals(text));
    }

    public static TextView find(Activity screen, String text) {
        return find(root(screen), text);
    }

    /** The visible text view below root showing this text, else one whose text holds it, scrolling its lists through; or null. */
    public static TextView text(View root, String part) {
        TextView exact = find(root, part);
        return exact != null ? exact : search(root, t -> t.contains(part));
    }

    public static TextView text(Activity screen, String part) {
        return text(root(screen), part);
    }

    private static TextView search(View root, Predicate<String> match) {
        TextView found = walk(root, match);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                found = walk(root, match);
            }
        }
        return found;
    }

    private static TextView walk(View view, Predicate<String> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && match.test(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = walk(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The list row below root that shows the text (see {@link #text}), once one does. */
    public static View row(View root, String part) {
        waitFor("a row showing " + part, () -> text(root, part) != null);
        View v = text(root, part);
        while (!(v.getParent() instanceof RecyclerView)) {
            assertTrue(part + " is in no list", v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        return v;
    }

    public static View row(Activity screen, String part) {
        return row(root(screen), part);
    }

    /** The list's row at the position, scrolled into view once the list has it. */
    public static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the last toast, a plain one or the app's popup notice; null if none showed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.viewsPopupText);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog that shows last. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The latest fragment of the type that has its view, or null. */
    public static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        List<Fragment> all = fragments.getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).getView() != null) {
                return type.cast(all.get(i));
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        return fragment(screen.getSupportFragmentManager(), type);
    }

    /** The fragment on this page of the screen's view pager. */
    public static Fragment page(FragmentActivity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** The view of the screen's fragment of this type (a page, a sheet, a dialog), once it has one. */
    public static View view(FragmentManager fragments, Class<? extends Fragment> type) {
        waitFor(type.getSimpleName(), () -> fragment(fragments, type) != null);
        return fragment(fragments, type).getView();
    }

    public static View view(FragmentActivity screen, Class<? extends Fragment> type) {
        return view(screen.getSupportFragmentManager(), type);
    }

    /** The wheels of a picker, in layout order. */
    public static List<WheelView> wheels(View root) {
        List<WheelView> out = new ArrayList<>();
        wheels(root, out);
        return out;
    }

    private static void wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // ---------------------------------------------------------------- touching the screen

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        tap(view);
    }

    /** Taps the view and lets the main looper run, as between two taps of a user. */
    public static void tap(View view) {
        assertNotNull("nothing to tap", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps what shows exactly this text on the screen (or its dialog) once it shows, or its nearest clickable holder. */
    public static void tapText(Activity screen, String text) {
        tapText(root(screen), text);
    }

    public static void tapText(View root, String text) {
        View window = root.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888));
        // Frames drawn as the display would: a pager's page change scrolls from one frame to the next.
        waitFor(text + " shown", () -> {
            window.draw(frame);
            return find(root, text) != null;
        });
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the text into the box and presses the keyboard's enter key. */
    public static void enter(Activity activity, int id, String text) {
        View box = activity.findViewById(id);
        type(activity, id, text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    /** A finger drags over the view from one point to another, as fast as a swipe, and lifts. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the list row to the left, opening its swipe menu. */
    public static void swipeLeft(View row) {
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        drag(list, list.getWidth() - 10, y, 10, y);
    }

    /** Turns a picker's wheel by a finger until the selection has moved on by the given number of items. */
    public static void turn(WheelView wheel, int items) {
        long t = SystemClock.uptimeMillis();
        float y = 200;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        int last = wheel.getCurrentItem();
        for (int i = 0, moved = 0; i < 10_000 && moved < items; i++) {
            y -= 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
            if (wheel.getCurrentItem() != last) {
                moved++;
                last = wheel.getCurrentItem();
            }
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- chat

    /** Opens the customer-service chat as Mine does; it logs the signed-in user in to chat. */
    public static ChatActivity serviceChat() {
        Intent intent = new Intent().putExtra("message_to", 1).putExtra("userBean", localUser());
        return follow(launch(HyphenateLoginActivity.class, intent), ChatActivity.class);
    }

    /** Types text into the chat's input bar and presses send. */
    public static void say(Activity chat, String text) {
        ViewGroup row = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.chat_input_menu)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(text);
        tap(row.getChildAt(2));
    }

    /** The chat service as another user's device sees it (the stand-in keeps one login per process). */
    public static ChatManager chatAs(String user) {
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
