/*
 * Calls PlanNewFragment.refreshData on the AsyncTask worker thread; PlanRefreshListener starts one
 * for each swipe refresh.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class PlanNewRefreshTask extends AsyncTask<Void, Void, Void> {

    final PlanNewFragment fragment;

    PlanNewRefreshTask(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.refreshData();
        return null;
    }
}
