/*
 * On a swipe-to-refresh gesture, starts a new TenderRefreshTask, since an AsyncTask can run only
 * once. This moves the refresh off the main thread.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class TenderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TenderFragment fragment;

    TenderRefreshListener(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        TenderRefreshTask refreshTask = new TenderRefreshTask(fragment);
        refreshTask.execute();
    }
}
