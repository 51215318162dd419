package com.renrano.gb.model.net;

import android.content.Context;

import com.renrano.apparms.utils.AppUtils;
import com.renrano.gb.utils.SignUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;

/**
 * The app's own response cache beside OkHttp's: one file per request under cacheDir/NetCache,
 * named by the request key. Used by EnhancedCacheControlInterceptor to answer when offline.
 */
public class CacheManager {

    private static volatile CacheManager sInstance;

    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "NetCache");
    }

    public static CacheManager getInstance() {
        if (sInstance == null) {
            synchronized (CacheManager.class) {
                if (sInstance == null) {
                    sInstance = new CacheManager(AppUtils.getApplication());
                }
            }
        }
        return sInstance;
    }

    /**
     * The key of a request: the MD5 of its method and URL, so it is a valid file name.
     */
    public static String getKey(Request request) {
        return SignUtils.md5(request.method() + " " + request.url());
    }

    public synchronized void setCache(String key, String value) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A cache that cannot be written is only a missed entry.
        }
    }

    /**
     * The stored value, or null when there is none.
     */
    public synchronized String getCache(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
