/*
 * Receives retry requests from a click on LoadingView's retry text.
 */
package com.valnorel.app.custom;

public interface LoadingCallback {
    public void onRetry();
}
