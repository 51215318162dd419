/*
 * Shows a web page in an X5WebView under the "browser" route, taking the URL from a serializable
 * BrowserParam extra. The web view stays invisible while loading. The chrome client forwards
 * progress to updateProgress, which advances the bar and, above 95, hides the bar and reveals the
 * page. The client also copies any non-empty page title into the title bar, and onDestroy destroys
 * the web view before the base class runs.
 */
package com.renrano.gb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.view.widget.web.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * @description: 网页浏览页
 */
@Route("browser")
public class BrowserActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    X5WebView mWebView;
    @BindView(R.id.loadProgress)
    ProgressBar mLoadProgress;

    /**
     * For example, 95 only advances the bar, while 96 hides it and makes the page visible; the
     * null checks tolerate a progress bar field that has been cleared.
     */
    public void updateProgress(int newProgress) {
        if (mLoadProgress != null) {
            mLoadProgress.setProgress(newProgress);
        }
        if (newProgress > 95) {
            if (mLoadProgress != null) {
                mLoadProgress.setVisibility(View.GONE);
            }
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createContentView() {
        return View.inflate(this,R.layout.wrapper_activity_browser,null);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        BrowserParam param = null;
        if (extras != null) {
            // With no extras or no "browser" entry, param stays null and no URL is loaded.
            param = (BrowserParam) extras.getSerializable("browser");
        }
        // Hidden before loading so that a partly drawn page is not seen until updateProgress
        // reveals it.
        mWebView.setVisibility(View.INVISIBLE);
        if (param != null) {
            mWebView.loadUrl(param.getUrl());
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                updateProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Empty titles are ignored, so the title bar keeps its previous text.
                if (!StringUtils.isEmpty((CharSequence) s)) {
                    mTitleBar.setTitle(s);
                }
            }
        });
    }

    public void releaseWebView() {
        if (mWebView != null) {
            // Any throwable from destroy is swallowed so that onDestroy still reaches
            // super.onDestroy.
            try {
                mWebView.destroy();
            } catch (Throwable e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }
}
