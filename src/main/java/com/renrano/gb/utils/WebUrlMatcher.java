package com.renrano.gb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.matcher.BrowserMatcher;
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.view.activity.BrowserActivity;

public class WebUrlMatcher extends BrowserMatcher {

     public WebUrlMatcher(int priority) {
        super(priority);
    }

    @Override
    public boolean match(Context context, Uri uri, @Nullable String action, RouteRequest request) {
        // No URI matches while isEmpty(action) is true, even a web URL.
        return !isEmpty(action) && (uri.toString().toLowerCase().startsWith("http://")
                || uri.toString().toLowerCase().startsWith("https://"));
    }

    @Override
    public Object generate(Context context, Uri uri, @Nullable Class<?> clz) {
        // A null target class, or one that is not an AppCompatActivity, yields null. The target
        // class itself is never launched; the Intent always opens BrowserActivity.
        if (clz != null && AppCompatActivity.class.isAssignableFrom(clz)) {
            Intent intent = new Intent(context, BrowserActivity.class);
            BrowserParam browserParam = new BrowserParam();
            browserParam.setUrl(uri.toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable("browser", browserParam);
            intent.putExtras(bundle);
            return intent;
        }
        return null;
    }
}
