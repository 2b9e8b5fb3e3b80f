/*
 * When a contact delete fails, hides the loading view that ContactProjectDetailActionListener
 * showed before sending the request; the error code is not read.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ContactDeleteErrorCallback
        implements ModuleCallback.ErrorCallback
{
    ContactDeleteErrorCallback(ContactProjectDetailActionListener owner) {
        this.owner = owner;
    }

    public void onError(int i)
    {
        owner.activity.loadingView.setVisibility(View.GONE);
    }

    final ContactProjectDetailActionListener owner;
}
