/*
 * Starts a new TenderLoadMoreTask each time the list asks for more. A fresh task is needed because
 * an AsyncTask instance can execute only once.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class TenderLoadMoreTrigger implements SingleActionListener {
    final TenderFragment fragment;

    TenderLoadMoreTrigger(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        TenderLoadMoreTask task = new TenderLoadMoreTask(fragment);
        task.execute();
    }
}
