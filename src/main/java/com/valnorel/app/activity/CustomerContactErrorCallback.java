/*
 * On a contact list load error, stops the swipe-refresh spinner and hides the loading view; the
 * contact list itself is left unchanged.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class CustomerContactErrorCallback
        implements ModuleCallback.ErrorCallback
{
    CustomerContactErrorCallback(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onError(int i)
    {
        activity.refreshLayout.setRefreshing(false);
        activity.loadingView.setVisibility(View.GONE);
    }

    final CustomerContactActivity activity;
}
