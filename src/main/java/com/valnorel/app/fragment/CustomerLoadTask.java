/*
 * Sorts CustomerFragment's enterprises on an AsyncTask worker thread, then binds them to the list
 * in onPostExecute. The background step replaces fragment.enterprises with the output of
 * sortEnterprises and orders it with enterpriseComparator. On the first run, the post step builds
 * the adapter and wires item clicks, scroll distance, refresh modes and a CustomerRefreshListener;
 * on later runs it hands the re-sorted list to the existing adapter.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

import com.valnorel.app.baseView.Mode;
import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;
import com.valnorel.app.module.contact.EnterpriseAdapter;

import java.util.Collections;
import java.util.List;

class CustomerLoadTask extends AsyncTask<Void, Void, List<Enterprise>> {

    final CustomerFragment fragment;

    CustomerLoadTask(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<Enterprise> doInBackground(Void... params) {
        return this.loadEnterprises(params);
    }

    @Override
    protected void onPostExecute(List<Enterprise> result) {
        this.showEnterprises(result);
    }

    protected List<Enterprise> loadEnterprises(Void... params) {
        // The result is written back to the fragment field, so showEnterprises reads the same list
        // that this method returns.
        fragment.enterprises = fragment.sortEnterprises();
        Collections.sort(fragment.enterprises, fragment.enterpriseComparator);
        return fragment.enterprises;
    }

    protected void showEnterprises(List<Enterprise> result) {
        super.onPostExecute(result);
        // A null adapter marks the first display, so the setup below happens once and later runs
        // only swap the data.
        if (fragment.adapter == null) {
            fragment.adapter = new EnterpriseAdapter(fragment.getActivity(), fragment.enterprises);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.setupItemClick();
            fragment.setupScrollDistance();
            fragment.refreshLayout.setMode(Mode.TOP);
            fragment.listView.setMode(Mode.NONE);
            // The listener keeps this task only to reach its fragment when it starts a refresh.
            fragment.refreshLayout.setOnRefreshListener(new CustomerRefreshListener(this));
        } else {
            fragment.adapter.setEnterprises(fragment.enterprises);
        }
    }
}
