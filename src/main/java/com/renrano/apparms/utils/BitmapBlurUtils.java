package com.renrano.apparms.utils;

import android.graphics.Bitmap;

public final class BitmapBlurUtils {

    private BitmapBlurUtils() {
    }

    /**
     * Box blur over a (2 * radius + 1) square, done as a horizontal then a vertical pass; pixels
     * past the edges repeat the edge pixel. With canReuseInBitmap the given (mutable) bitmap is
     * blurred in place, otherwise a blurred copy is returned.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] pass = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, pass, height, width, width, 1, radius);
        blurLines(pass, pixels, width, height, 1, width, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each channel over a sliding window along every line. A line starts at
     * line * lineStep and its pixels are pixelStep apart.
     */
    private static void blurLines(int[] src, int[] dst, int lines, int length, int lineStep,
                                  int pixelStep, int radius) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[start + clamp(i, length) * pixelStep];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * pixelStep] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | b / size;
                int out = src[start + clamp(i - radius, length) * pixelStep];
                int in = src[start + clamp(i + radius + 1, length) * pixelStep];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : Math.min(index, length - 1);
    }
}
