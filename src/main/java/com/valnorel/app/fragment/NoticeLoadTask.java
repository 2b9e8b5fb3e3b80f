/*
 * Calls NoticeFragment.loadMoreNotices on an AsyncTask worker thread and returns null, so the task
 * makes no view changes itself.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class NoticeLoadTask extends AsyncTask<Void, Void, Void> {

    final NoticeFragment fragment;

    NoticeLoadTask(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.loadMore(params);
    }

    protected Void loadMore(Void... params) {
        fragment.loadMoreNotices();
        return null;
    }
}
