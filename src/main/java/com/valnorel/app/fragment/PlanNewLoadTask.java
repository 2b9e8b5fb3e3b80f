/*
 * Calls PlanNewFragment.loadMoreData on the AsyncTask worker thread; PlanLoadMoreListener creates
 * a fresh task for each request.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class PlanNewLoadTask extends AsyncTask<Void, Void, Void> {

    final PlanNewFragment fragment;

    PlanNewLoadTask(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.loadMoreData();
        return null;
    }
}
