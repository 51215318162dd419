package com.renrano.gb.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.activity.ShopJobsTest;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.widget.BottomTabs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** What the news, channel and search tests do on screen: tabs, list rows, taps, pulls and keys. */
public final class NewsScreens {

    private NewsScreens() {
    }

    /** Taps the view and lets the main looper run, as between two taps of a user. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Taps one of MainActivity's bottom tabs (0 shop, 1 news, 2 discovery). */
    public static void tab(MainActivity main, int index) {
        tap(((BottomTabs) main.findViewById(R.id.bottomTabs)).getChildAt(index));
    }

    /**
     * Signs the test account in. Opened without a waiting caller, the login screen goes on to
     * MainActivity, which is already up: that start is dropped.
     */
    public static void signIn() {
        TestHost.signIn();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestHost.waitFor("the login screen to open MainActivity", () -> app.peekNextStartedActivity() != null);
        assertTrue(app.getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
    }

    /** The news tab, its feed loaded. */
    public static InfoFragment openNews(MainActivity main) {
        tab(main, 1);
        InfoFragment info = (InfoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InfoFragment).findFirst().get();
        RecyclerView list = info.getView().findViewById(R.id.swipeTarget);
        TestHost.waitFor("the feed", () -> list.getAdapter().getItemCount() > 5);
        return info;
    }

    /** The fragment on the page of the activity's view pager. */
    public static Fragment page(FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** Drags a finger down (dy > 0) or up over the view and lifts it. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** Types the text into the box and presses the keyboard's enter key. */
    public static void enter(TextView box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The row at the position, scrolled into view and laid out; null if there is none. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first row of the list that shows the text, scrolled into view; null if none. */
    public static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && TestHost.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    public static View row(RecyclerView list, String text) {
        View row = find(list, text);
        assertTrue("no row shows " + text, row != null);
        return row;
    }

    /** Taps the shown view with this text (title bar words, tabs), once it shows. */
    public static void tapText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Frames drawn as the display would: a pager's page change scrolls from one frame to the next.
        TestHost.waitFor(text + " shown", () -> {
            root.draw(screen);
            return ShopJobsTest.find(root, text) != null;
        });
        tap(ShopJobsTest.find(root, text));
    }
}
