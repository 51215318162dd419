/*
 * Assigns BrowserActivity's title bar, progress bar and web view from a root view by ID, and
 * clears them again on unbind. Each lookup requires the view to exist with the expected class, and
 * a second unbind call throws IllegalStateException.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.web.X5WebView;

public class BrowserActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind call is detected.
     */
    private BrowserActivity target;

    @UiThread
    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mLoadProgress = Utils.findRequiredViewAsType(source, R.id.loadProgress, "field 'mLoadProgress'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowserActivity browserActivity = this.target;
        if (browserActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so any later call fails the check above.
        this.target = null;
        browserActivity.mTitleBar = null;
        browserActivity.mLoadProgress = null;
        browserActivity.mWebView = null;
    }
}
