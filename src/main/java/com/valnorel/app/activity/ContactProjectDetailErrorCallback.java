/*
 * On a contact detail load error, hides the loading view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ContactProjectDetailErrorCallback
        implements ModuleCallback.ErrorCallback
{
    ContactProjectDetailErrorCallback(ContactProjectDetailActivity activity) {
        this.activity = activity;
    }

    public void onError(int i)
    {
        activity.loadingView.setVisibility(View.GONE);
        // Only code 403 also shows the no-permission view; every other code just leaves the screen
        // as it was.
        if(i == 403)
            activity.noPermissionView3.setVisibility(0);
    }

    final ContactProjectDetailActivity activity;
}
