/*
 * Receives page-finished and intercepted-URL events from JSWebViewClient.
 */
package com.valnorel.app.custom;

public interface WebViewCallback {
    public void onPageLoaded();

    public void onUrlOverride(String url);
}
