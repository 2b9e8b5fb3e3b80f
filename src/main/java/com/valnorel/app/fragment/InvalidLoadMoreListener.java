/*
 * Starts a new InvalidLoadMoreTask for InvalidFragment on each load-more action, because each
 * AsyncTask instance can execute only once.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class InvalidLoadMoreListener implements SingleActionListener {

    final InvalidFragment fragment;

    InvalidLoadMoreListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new InvalidLoadMoreTask(fragment).execute();
    }
}
