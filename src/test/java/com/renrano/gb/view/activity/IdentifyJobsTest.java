package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.renrano.gb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class IdentifyJobsTest {

    @Test
    public void memberPublishesWithVoucher() throws Exception {
        backend();
        PublishIdentifyActivity publish = openPublish("13800000000");
        addPhotos(publish, publish.findViewById(R.id.recycleView), 2);
        type(publish, R.id.productName, "AJ1 芝加哥");
        type(publish, R.id.summary, "朋友送的");
        click(publish, R.id.publish);
        waitFor("publish to finish", publish::isFinishing);
        Store.Appraisal a = only(a2 -> a2.custNo.equals("10000001") && "APPRAISAL_WAITORDER".equals(a2.status));
        assertEquals("AJ1 芝加哥", a.title);
        assertEquals(2, a.imgs.size());
        assertEquals("VOUCHER", a.payType);
        follow(publish, MyIdentifyActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity discovery(String phone) {
        MainActivity main = start();
        signIn(phone);
        waitFor("the login screen to return to MainActivity", () -> shadowOf(main).getNextStartedActivity() != null);
        ((ViewGroup) main.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        settle(100);
        return main;
    }

    private static PublishIdentifyActivity openPublish(String phone) {
        MainActivity main = discovery(phone);
        click(main, R.id.identify);
        waitFor("the identify entry to answer", () -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, PublishIdentifyActivity.class);
    }

    /** Taps the grid's add cell, picks the gallery, grants its permissions and takes n photos. */
    private static void addPhotos(Activity screen, RecyclerView grid, int n) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settle(50);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        settle(50);
        dialogClick(R.id.takePhoneFromGallery);
        File[] files = new File[n];
        for (int i = 0; i < n; i++) {
            files[i] = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        PictureSelector.offer(files);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ShadowActivity picker = shadowOf(launch(PictureSelectorActivity.class, asked.intent));
        shadowOf(screen).receiveResult(asked.intent, picker.getResultCode(), picker.getResultIntent());
        settle(50);
    }

    private static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        assertNotNull("no view in the dialog", view);
        view.performClick();
        settle(50);
    }

    private static Store.Appraisal only(java.util.function.Predicate<Store.Appraisal> which) {
        Store s = BackendServer.state();
        synchronized (s) {
            List<Store.Appraisal> found = Store.filter(s.appraisals.values(), which);
            assertEquals(1, found.size());
            return found.get(0);
        }
    }
}
