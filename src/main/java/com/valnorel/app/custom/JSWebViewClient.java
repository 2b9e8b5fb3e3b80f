/*
 * Relays the WebView's page-finished and URL-loading events to the owning JSWebView's callback,
 * checking for null each time.
 */
package com.valnorel.app.custom;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class JSWebViewClient extends WebViewClient {
    final JSWebView webView;

    JSWebViewClient(JSWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (webView.callback != null)
            webView.callback.onPageLoaded();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.callback != null) {
            webView.callback.onUrlOverride(url);
        }
        // Returning true keeps the WebView from loading the URL itself, even when no callback is
        // set.
        return true;
    }
}
