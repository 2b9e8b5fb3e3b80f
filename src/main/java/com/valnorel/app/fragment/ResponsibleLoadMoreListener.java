/*
 * Starts a new ResponsibleLoadTask for each load-more action, so ResponsibleFragment.loadMoreData
 * runs on the AsyncTask worker thread.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class ResponsibleLoadMoreListener implements SingleActionListener {

    final ResponsibleFragment fragment;

    ResponsibleLoadMoreListener(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new ResponsibleLoadTask(fragment).execute();
    }
}
