/*
 * Bridge object whose openImage method page JavaScript can call to open PhotoBrowserActivity on a
 * chosen image, passing that image URL and the full URL list as extras.
 */
package com.renrano.gb.view.widget.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.renrano.gb.view.activity.PhotoBrowserActivity;

/**
 * 供网页中的JS调用，打开图片浏览页面。
 */
public class JsImageBridge {
    private Context context;

    JsImageBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String curImageUrl, String[] imageUrls) {
        Intent intent = new Intent();
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", curImageUrl);
        intent.setClass(context, PhotoBrowserActivity.class);
        // Lets startActivity work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
