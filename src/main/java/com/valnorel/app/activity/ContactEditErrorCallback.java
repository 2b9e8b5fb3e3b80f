package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ContactEditErrorCallback
        implements ModuleCallback.ErrorCallback
{
    ContactEditErrorCallback(ContactEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Any error code only hides the loading view; the edit page stays open.
     */
    public void onError(int i)
    {
        activity.loadingView.setVisibility(8);
    }

    final ContactEditActivity activity;
}
