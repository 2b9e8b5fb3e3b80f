/*
 * Hosts a JavaScript-enabled WebView inside a FrameLayout and wires in a JSWebViewClient, which
 * reports page loads and link taps to the callback given to setCallback. The inner WebView is
 * reached through getContent.
 */
package com.valnorel.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class JSWebView extends FrameLayout {

    private WebView webView;
    /**
     * Package-visible so that JSWebViewClient can read it; while it is null, those events are
     * dropped.
     */
    WebViewCallback callback = null;

    public JSWebView(Context context) {
        super(context);
        init(context, null);
    }

    public JSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        webView = new WebView(context.getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new JSWebViewClient(this));
        addView(webView);
    }

    public WebView getContent() {
        return webView;
    }

    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }
}
