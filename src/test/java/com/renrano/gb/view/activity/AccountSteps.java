package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.click;
import static com.renrano.gb.TestHost.follow;
import static com.renrano.gb.TestHost.start;
import static com.renrano.gb.TestHost.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.contrarywind.view.WheelView;
import com.renrano.gb.R;
import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.domain.member.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Steps the account, profile and address tests share: reaching Mine, toasts, dialogs, pickers. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Starts the app and taps the Discovery tab. */
    static MainActivity discovery() {
        MainActivity main = start();
        ((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** From the start: signs in, then the Discovery user card opens Mine. */
    static MineActivity mine() {
        MainActivity main = discovery();
        signIn();
        click(main, R.id.infoCard);
        return follow(main, MineActivity.class);
    }

    /** The login screen, opened as a signed-out user meets it: the personal card on Discovery. */
    static LoginActivity loginScreen() {
        MainActivity main = discovery();
        click(main, R.id.infoCard);
        return follow(main, LoginActivity.class);
    }

    /** Signs in and opens the settings from the personal page. */
    static SettingsActivity settings() {
        MineActivity mine = mine();
        click(mine, R.id.settings);
        return follow(mine, SettingsActivity.class);
    }

    /** The signed-in user row the app keeps, or null. */
    static UserBean localUser() {
        List<UserBean> users = DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list();
        return users.isEmpty() ? null : users.get(0);
    }

    /** The text of the last toast, a plain one or the app's popup notice. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.viewsPopupText);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps the visible view below root that shows exactly this text. */
    static void tapText(View root, String text) {
        View found = ShopJobsTest.find(root, text);
        assertTrue("nothing shows " + text + " in " + texts(root), found != null);
        found.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The wheels of a picker, in layout order. */
    static List<WheelView> wheels(View root) {
        List<WheelView> out = new ArrayList<>();
        collectWheels(root, out);
        return out;
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Drags a wheel up by a finger until the selection has moved on by the given number of items. */
    static void drag(WheelView wheel, int items) {
        long t = SystemClock.uptimeMillis();
        float y = 200;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        int moved = 0;
        int last = wheel.getCurrentItem();
        for (int i = 0; i < 10_000 && moved < items; i++) {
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

    /** Signs the test account in, then forgets the screens started so far (the login opens Main). */
    static void signIn() {
        com.renrano.gb.TestHost.signIn();
        drain();
    }

    /** Forgets the screens started so far, so the next one started is the one a step opens. */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Brings a screen back to the front, as Android does when the screen above it closes. */
    static void resume(Activity activity) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(activity);
        host.callActivityOnStop(activity);
        host.callActivityOnRestart(activity);
        host.callActivityOnStart(activity);
        host.callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
