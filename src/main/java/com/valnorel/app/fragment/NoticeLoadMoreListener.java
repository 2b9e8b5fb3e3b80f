/*
 * Starts a new NoticeLoadTask for NoticeFragment on each load-more action, because an AsyncTask
 * instance runs only once.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class NoticeLoadMoreListener implements SingleActionListener {

    final NoticeFragment fragment;

    NoticeLoadMoreListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new NoticeLoadTask(fragment).execute();
    }
}
