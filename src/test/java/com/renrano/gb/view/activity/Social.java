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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrano.gb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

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
        T screen = launch(expected, next.intent);
        opener.put(screen, new Object[]{from, next.intent});
        return screen;
    }

    /** Finishes the screen as the user leaves it and hands its result to the screen that opened it. */
    static void close(Activity screen) {
        if (!screen.isFinishing()) {
            screen.finish();
        }
        Object[] from = opener.remove(screen);
        shadowOf((Activity) from[0]).receiveResult((Intent) from[1], shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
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

    /** The visible TextView below the screen's window (or a dialog) whose text contains s, or null. */
    static TextView text(Activity screen, String s) {
        TextView found = text(screen.getWindow().getDecorView(), s);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (found == null && dialog != null && dialog.isShowing()) {
            found = text(dialog.getWindow().getDecorView(), s);
        }
        return found;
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
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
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

    /** Confirms the dialog on screen with its confirm button. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(R.id.confirm_button));
    }
}
