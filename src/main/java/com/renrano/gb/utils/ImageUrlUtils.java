package com.renrano.gb.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renrano.apparms.utils.DensityUtils;

/**
 * Builds URLs of scaled copies of the server's images (Aliyun OSS image processing). Sizes are
 * given in dp and converted to pixels for the device.
 */
public class ImageUrlUtils {

    /**
     * A copy of the image scaled to fill w x h dp and cropped to it; an empty url is returned
     * as is.
     */
    public static String getThumbnailUrl(Context context, String url, int widthDp, int heightDp) {
        return process(url, "image/resize,m_fill,w_" + DensityUtils.dp2px(widthDp, context)
                + ",h_" + DensityUtils.dp2px(heightDp, context));
    }

    /**
     * A copy of the image scaled to fit within w x h dp, keeping its aspect ratio; an empty url is
     * returned as is.
     */
    public static String resize(Context context, String url, int widthDp, int heightDp) {
        return process(url, "image/resize,m_lfit,w_" + DensityUtils.dp2px(widthDp, context)
                + ",h_" + DensityUtils.dp2px(heightDp, context));
    }

    private static String process(String url, String style) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=" + style;
    }
}
