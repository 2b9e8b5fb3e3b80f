/*
 * On an error from a contact edit request, hides the edit screen's loading view; the error code is
 * not inspected, so every failure is handled the same way.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ContactEditErrorCallback
        implements ModuleCallback.ErrorCallback
{
    ContactEditErrorCallback(ContactEditActivity activity) {
        this.activity = activity;
    }

    public void onError(int i)
    {
        activity.loadingView.setVisibility(View.GONE);
    }

    final ContactEditActivity activity;
}
