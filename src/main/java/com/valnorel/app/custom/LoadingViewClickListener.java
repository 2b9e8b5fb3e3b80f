/*
 * Turns a click on the retry text into onRetry on the LoadingView's callback; with no callback
 * set, the click does nothing.
 */
package com.valnorel.app.custom;

import android.view.View;

class LoadingViewClickListener implements View.OnClickListener {
    final LoadingView loadingView;

    LoadingViewClickListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onClick(View v) {
        if (loadingView.callback != null) {
            loadingView.callback.onRetry();
        }
    }
}
