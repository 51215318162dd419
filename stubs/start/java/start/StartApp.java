package start;

import android.graphics.Bitmap;
import android.view.View;

import com.renrano.gb.R;
import com.renrano.gb.TestHost;
import com.renrano.gb.view.activity.MainActivity;
import com.renrano.gb.view.widget.BottomTabs;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: Robolectric stands in for the Android device. It starts the backend stand-in
 * and the app from its launcher, SplashActivity, lets the splash finish, selects the tab given by
 * -Dtab (0 shop, 1 news, 2 discovery) in MainActivity, prints what the screen shows and writes a
 * PNG of it to target/screen-tab<N>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        System.out.println("== MainActivity, tab " + tab + " shows:");
        for (String text : TestHost.texts(screen)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/screen-tab" + tab + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getPath());
    }
}
