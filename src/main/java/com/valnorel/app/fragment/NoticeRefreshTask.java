package com.valnorel.app.fragment;

import android.os.AsyncTask;

class NoticeRefreshTask extends AsyncTask<Void, Void, Void> {

    final NoticeFragment fragment;

    NoticeRefreshTask(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.refresh();
    }

    /**
     * Runs refreshNotices for each pull-to-refresh, on the main thread, since it touches the list
     * and the spinner.
     */
    protected Void refresh(Void... params) {
        fragment.refreshNotices();
        return null;
    }
}
