/*
 * Stops the PlanNewFragment swipe-refresh indicator when a refresh fails, and leaves the current
 * list, page count and adapter as they were.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class PlanNewRefreshErrorCallback implements ModuleCallback.ErrorCallback {

    final PlanNewFragment fragment;

    PlanNewRefreshErrorCallback(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.setRefreshing(false);
    }

}
