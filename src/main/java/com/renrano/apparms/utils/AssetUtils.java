/*
 * Reads a bundled asset file completely into a string, decoding it as UTF-8.
 */
package com.renrano.apparms.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * The whole asset as UTF-8 text, or null if it cannot be read.
     */
    public static String readAsset(String fileName, Context context) {
        StringBuilder text = new StringBuilder();
        // The reader and asset stream close even when a read fails.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int count;
            // Only the count actually read is appended, since the last chunk seldom fills the
            // buffer.
            while ((count = reader.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
        } catch (IOException e) {
            // Any failure, including a missing asset, gives null rather than partial text.
            return null;
        }
        return text.toString();
    }
}
