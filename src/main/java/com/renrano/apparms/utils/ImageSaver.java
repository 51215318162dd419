package com.renrano.apparms.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * Writes the bitmap as a JPEG named after the current time into the app's pictures directory
     * (getExternalFilesDir(DIRECTORY_PICTURES)), then calls back on the calling thread.
     */
    public static void save(Context context, Bitmap bitmap, SaveCallback callback) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            saved = false;
        }
        if (saved) {
            callback.onSuccess();
        } else {
            file.delete();
            callback.onFailure();
        }
    }

    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }
}
