/*
 * Turns each pull-to-refresh on the customer list into a new CustomerRefreshTask for the fragment
 * that the creating CustomerLoadTask serves.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CustomerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CustomerLoadTask task;

    CustomerRefreshListener(CustomerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onRefresh() {
        new CustomerRefreshTask(task.fragment).execute();
    }
}
