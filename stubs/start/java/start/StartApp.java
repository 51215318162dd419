package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.widget.BottomTabs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: Robolectric stands in for the Android device (a 360x640 dp phone). It starts
 * the backend stand-in and the app from its launcher, SplashActivity, lets the splash finish,
 * taps the bottom tab given by -Dtab (0 shop, 1 news, 2 discovery) in MainActivity, writes a PNG
 * of the screen to target/screen-tab<N>.png, then scrolls the tab's list to its end and prints
 * every text that comes on screen. It runs only when asked for (-Dtest=StartApp), alone in its JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestHost.backend();
        MainActivity main = TestHost.start();
        int tab = Integer.getInteger("tab", 0);
        BottomTabs tabs = main.findViewById(R.id.bottomTabs);
        tabs.getChildAt(tab).performClick();
        TestHost.settle(3000);

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen-tab" + tab + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("== MainActivity, tab " + tab + " ("
                + ((TextView) tabs.getChildAt(tab)).getText() + ") shows, scrolled to its end:");
        ViewPager pager = main.findViewById(R.id.vpMain);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        Map<View, String> printed = new IdentityHashMap<>();
        View list = scrolling(page);
        do {
            print(page, printed);
            if (list != null) {
                list.scrollBy(0, list.getHeight() * 2 / 3);
                TestHost.settle(300);
            }
        } while (list != null && list.canScrollVertically(1));
        print(page, printed);
        System.out.println("== screen written to " + png.getPath());
    }

    /** The first view below root that scrolls vertically, or null. */
    private static View scrolling(View root) {
        if (root.canScrollVertically(1)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = scrolling(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints each text on screen not printed yet by the same view (list rows are reused). */
    private static void print(View view, Map<View, String> printed) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty() && !text.equals(printed.put(view, text))) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), printed);
            }
        }
    }
}
