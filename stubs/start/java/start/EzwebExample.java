package start;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlerio.ezweb.AdvertisingIdStore;
import com.garlerio.ezweb.AdvertisingIdTask;
import com.garlerio.ezweb.R;
import com.garlerio.ezweb.dialog.DialogBuilder;
import com.garlerio.ezweb.dialog.UploadImageView;
import com.garlerio.ezweb.tools.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's example of the com.garlerio.ezweb library under Robolectric: a DialogBuilder message
 * dialog, then the upload-image dialog (UploadImageView) with a PickListener; prints what each
 * shows and what a tap on "gallery" does; then an MD5 digest (Md5Utils) and the advertising id that
 * AdvertisingIdTask stores. Run with -Dtest=EzwebExample.
 */
@RunWith(RobolectricTestRunner.class)
public class EzwebExample {

    @Test
    public void dialogs() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        DialogBuilder.companion.getInstance(activity, "网络不给力，请稍后再试").show();
        Dialog message = ShadowDialog.getLatestDialog();
        System.out.println("== message dialog shows: "
                + ((TextView) message.findViewById(android.R.id.message)).getText());
        message.dismiss();

        UploadImageView upload = new UploadImageView(activity);
        upload.setOnGetPhotoClickListener(new UploadImageView.PickListener() {
            @Override
            public void onGalleryClick(DialogBuilder dialog) {
                System.out.println("== gallery picked");
                dialog.dismiss();
            }

            @Override
            public void onCameraClick(DialogBuilder dialog) {
                System.out.println("== camera picked");
                dialog.dismiss();
            }
        });
        DialogBuilder.companion.getInstance(activity, null).setCustomView(upload)
                .setGravity(Gravity.BOTTOM).setWidthRatio(1f).show();
        Dialog sheet = ShadowDialog.getLatestDialog();
        System.out.println("== upload-image dialog shows: "
                + ((TextView) sheet.findViewById(R.id.takePhoneFromGallery)).getText() + " | "
                + ((TextView) sheet.findViewById(R.id.takePhoneFromCamera)).getText() + " | "
                + ((TextView) sheet.findViewById(R.id.takePhoneCancel)).getText());
        sheet.findViewById(R.id.takePhoneFromGallery).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("== upload-image dialog showing after the tap: " + sheet.isShowing());

        System.out.println("== md5(\"ezweb\") = " + Md5Utils.INSTANCE.md5("ezweb"));

        // No Play services here: the task's own code stores "".
        AdvertisingIdTask task = new AdvertisingIdTask();
        task.execute(activity).get();
        ShadowLooper.idleMainLooper();
        System.out.println("== advertising id stored: \""
                + AdvertisingIdStore.Companion.getInstance().getAdvertisingId() + "\"");
    }
}
