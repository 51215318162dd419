// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library (v2 API): the picker screen. It shows nothing: it
 * picks the files on offer at once (the camera the first, the gallery up to maxSelectNum), crops
 * and compresses copies when asked, and finishes with RESULT_OK and the picked media, or with
 * RESULT_CANCELED when nothing is on offer.
 */
public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        List<File> files = PictureSelector.offered();
        int max = request.getBooleanExtra(PictureSelectionModel.EXTRA_CAMERA, false)
                ? 1 : request.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 9);
        boolean crop = request.getBooleanExtra(PictureSelectionModel.EXTRA_ENABLE_CROP, false);
        int ratioX = request.getIntExtra(PictureSelectionModel.EXTRA_ASPECT_RATIO_X, 0);
        int ratioY = request.getIntExtra(PictureSelectionModel.EXTRA_ASPECT_RATIO_Y, 0);
        boolean compress = request.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < files.size() && i < max; i++) {
            LocalMedia media = new LocalMedia(files.get(i).getAbsolutePath());
            if (compress) {
                File copy = compressedCopy(files.get(i), crop ? ratioX : 0, crop ? ratioY : 0);
                if (copy != null) {
                    media.setCompressPath(copy.getAbsolutePath());
                    media.setCompressed(true);
                }
            }
            picked.add(media);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }

    /**
     * A JPEG copy in the picker's cache folder, cut to the centre at ratioX:ratioY when both are
     * set; null when the file is no readable image.
     */
    private File compressedCopy(File source, int ratioX, int ratioY) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        if (ratioX > 0 && ratioY > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if ((long) width * ratioY > (long) height * ratioX) {
                width = (int) ((long) height * ratioX / ratioY);
            } else {
                height = (int) ((long) width * ratioY / ratioX);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
        }
        File copy = new File(PictureFileUtils.getCacheDir(this), System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            return copy;
        } catch (IOException e) {
            return null;
        }
    }
}
