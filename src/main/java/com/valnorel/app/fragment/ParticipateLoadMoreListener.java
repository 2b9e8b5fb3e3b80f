/*
 * Starts a new ParticipateLoadMoreTask for ParticipateInFragment on each load-more action, because
 * an AsyncTask instance can execute only once.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class ParticipateLoadMoreListener implements SingleActionListener {

    final ParticipateInFragment fragment;

    ParticipateLoadMoreListener(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new ParticipateLoadMoreTask(fragment).execute();
    }
}
