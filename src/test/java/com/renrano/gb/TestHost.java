package com.renrano.gb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.SplashActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in, waiting for the app's background work, launching
 * screens the way their callers do, and reading or touching what a screen shows.
 */
public final class TestHost {

    private TestHost() {
    }

    /** Starts the backend stand-in once per JVM and brings it back to its seed state. */
    public static void backend() {
        BackendServer.start();
        BackendServer.reset();
        freshEventBus();
    }

    /**
     * Each test runs in a new Application, but EventBus's default instance is static: the earlier
     * tests' App and screens would stay subscribed and act on this test's events (re-running
     * App.initAll and the splash's open check). Only this test's App stays subscribed.
     */
    private static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        EventBus.getDefault().register(org.robolectric.RuntimeEnvironment.getApplication());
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

    /** Lets the app's background work and the main looper run for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void step() {
        sleep(20);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Starts the app as Android does, from the launcher's SplashActivity through to MainActivity. */
    public static MainActivity start() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the splash screen to open MainActivity",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash, MainActivity.class);
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Launches the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " to start, was " + next,
                next != null && next.getComponent() != null
                        && expected.getName().equals(next.getComponent().getClassName()));
        return launch(expected, next);
    }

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
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Signs the test account in through the login screen, as a login gate opens it. */
    public static void signIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.phoneLogin);
        type(login, R.id.etPhoneNumber, "13800000000");
        type(login, R.id.etPassWord, "YOUR_TEST_PASSWORD");
        click(login, R.id.btnLogin);
        waitFor("the signed-in user row",
                () -> !DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list().isEmpty());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
