package com.renrano.gb.view.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Tencent X5 web view with the settings the app's pages need (JavaScript, DOM storage, pages
 * fitted to the screen). Links open inside the view. Once a page has loaded, every image in it
 * opens the photo browser on a tap, through JsImageBridge.
 */
public class X5WebView extends WebView {
    private static final String IMAGE_BRIDGE = "imageBridge";

    /**
     * Collects the page's image addresses and hands them, with the tapped one, to the bridge.
     */
    private static final String IMAGE_CLICK_SCRIPT = "javascript:(function(){"
            + "var imgs=document.getElementsByTagName('img');var urls=[];"
            + "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}"
            + "for(var j=0;j<imgs.length;j++){imgs[j].onclick=function(){"
            + "window." + IMAGE_BRIDGE + ".openImage(this.src,urls);};}})()";

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        addJavascriptInterface(new JsImageBridge(context), IMAGE_BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl(IMAGE_CLICK_SCRIPT);
            }
        });
    }
}
