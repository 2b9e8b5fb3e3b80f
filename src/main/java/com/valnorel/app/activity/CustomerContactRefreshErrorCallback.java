/*
 * On a failed refresh request, hides only the loading view; the swipe-refresh spinner and the
 * contact list are left as they are.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class CustomerContactRefreshErrorCallback
        implements ModuleCallback.ErrorCallback
{
    CustomerContactRefreshErrorCallback(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onError(int i)
    {
        activity.loadingView.setVisibility(View.GONE);
    }

    final CustomerContactActivity activity;
}
