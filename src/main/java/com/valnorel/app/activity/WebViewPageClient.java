/*
 * Follows a WebView load for WebViewActivity. Each finished load sets the title and hides the
 * content layout, and the error layout stays visible only after an error has been reported.
 */
package com.valnorel.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;
    /**
     * Set by onReceivedError and cleared by the next onPageFinished, so it covers a single load
     * only.
     */
    private boolean loadFailed;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.titleView.setTitle(view.getTitle());
        activity.contentLayout.setVisibility(View.INVISIBLE);
        // A failed load also finishes, after onReceivedError; its error layout then stays shown.
        if (loadFailed) {
            loadFailed = false;
            return;
        }
        activity.errorLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadFailed = true;
        activity.contentLayout.setVisibility(View.INVISIBLE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }
}
