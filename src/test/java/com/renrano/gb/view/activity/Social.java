package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.launch;
import static com.renrano.gb.TestHost.signIn;
import static com.renrano.gb.TestHost.start;
import static com.renrano.gb.TestHost.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrano.gb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.Store;

/** Steps the moment and social tests share: reaching the screens as a user does and acting on them. */
final class Social {
    private static final Map<Activity, Object[]> opener = new HashMap<>();

    private Social() {
    }

    /** The app from its start, signed in, on the Discovery tab. */
    static MainActivity discovery() {
        MainActivity main = start();
        signIn();
        ((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Discovery's moments entry: the feed, once it shows the given text. */
    static SubscribeTraceActivity feed(String shown) {
        MainActivity main = discovery();
        tap(main.findViewById(R.id.trace));
        SubscribeTraceActivity feed = open(main, SubscribeTraceActivity.class);
        waitFor("the feed", () -> text(feed, shown) != null);
        return feed;
    }

    /**
     * Launches the screen of the given class that was started last (the splash screen's second
     * start of MainActivity may be queued too), remembering who opened it so {@link #close} can
     * hand back its result.
     */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(from).getNextStartedActivityForResult();
            assertNotNull(expected.getSimpleName() + " was not started", next);
        } while (!expected.getName().equals(next.intent.getComponent().getClassName()));
        T screen = launch(expected, parceled(next.intent));
        opener.put(screen, new Object[]{from, next.intent});
        return screen;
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

    /** Finishes the screen as the user leaves it and hands its result to the screen that opened it. */
    static void close(Activity screen) {
        if (!screen.isFinishing()) {
            screen.finish();
        }
        Object[] from = opener.remove(screen);
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf((Activity) from[0]).receiveResult((Intent) from[1], shadowOf(screen).getResultCode(),
                result == null ? null : parceled(result));
        ShadowLooper.idleMainLooper();
    }

    /** The device's gallery holds these pictures, and the app may use the camera, storage and location. */
    static File[] gallery(String... names) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        PictureSelector.offer(files);
        return files;
    }

    /** The picker the screen opened hands back the pictures on offer. */
    static void pick(Activity from) {
        close(open(from, PictureSelectorActivity.class));
    }

    /**
     * The visible TextView on the screen (or its dialog) whose text contains s, scrolling its lists
     * through their rows as a user would; null when none shows it.
     */
    static TextView text(Activity screen, String s) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen
                ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        TextView found = text(root, s);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                found = text(root, s);
            }
        }
        return found;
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

    static TextView text(View view, String s) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(s)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the text, for finding its other views by id. */
    static View row(Activity screen, String s) {
        View v = text(screen, s);
        assertNotNull("no row shows " + s, v);
        return row(v);
    }

    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The texts the screen shows, in layout order. */
    static List<String> texts(Activity screen) {
        return com.renrano.gb.TestHost.texts(screen.getWindow().getDecorView());
    }

    static void tap(View v) {
        assertTrue("cannot tap " + v, v != null && v.isShown());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity screen, String s) {
        TextView v = text(screen, s);
        assertNotNull("nothing shows " + s, v);
        tap(v);
    }

    /** Sends what the field holds with the keyboard's enter key. */
    static void send(Activity screen, int field) {
        View v = screen.findViewById(field);
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    /** Whether the stand-in's state holds the condition, read while its server is not writing. */
    static boolean holds(Predicate<Store> condition) {
        Store s = BackendServer.state();
        synchronized (s) {
            return condition.test(s);
        }
    }

    /** Confirms the dialog on screen with its confirm button. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(R.id.confirm_button));
    }
}
