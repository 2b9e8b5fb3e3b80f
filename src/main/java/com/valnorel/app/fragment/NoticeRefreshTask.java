package com.valnorel.app.fragment;

import android.os.AsyncTask;

class NoticeRefreshTask extends AsyncTask<Void, Void, Void> {

    final NoticeFragment fragment;

    NoticeRefreshTask(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.refresh(params);
    }

    /**
     * Runs refreshNotices off the main thread for each pull-to-refresh.
     */
    protected Void refresh(Void... params) {
        fragment.refreshNotices();
        return null;
    }
}
