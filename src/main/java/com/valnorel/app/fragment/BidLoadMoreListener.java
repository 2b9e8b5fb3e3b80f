/*
 * Each load-more action on a BidFragment builds and starts a new BidLoadMoreTask, because one
 * AsyncTask instance can execute only once.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class BidLoadMoreListener implements SingleActionListener {

    final BidFragment fragment;

    BidLoadMoreListener(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new BidLoadMoreTask(fragment).execute();
    }
}
