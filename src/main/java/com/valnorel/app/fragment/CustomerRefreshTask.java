/*
 * Calls CustomerFragment.refreshEnterprises on an AsyncTask worker thread and returns null, so no
 * onPostExecute step follows on the main thread.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class CustomerRefreshTask extends AsyncTask<Void, Void, Void> {

    final CustomerFragment fragment;

    CustomerRefreshTask(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.refreshList(params);
    }

    protected Void refreshList(Void... params) {
        fragment.refreshEnterprises();
        return null;
    }
}
