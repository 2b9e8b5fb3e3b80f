/*
 * Stores the loaded contact on the activity before calling bindDetail, after hiding the loading
 * view. Later edit and delete actions in ContactProjectDetailActionListener read this same field.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback;

class ContactProjectDetailLoadCallback
        implements ModuleCallback.ContactCallback
{
    ContactProjectDetailLoadCallback(ContactProjectDetailActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Contact contact)
    {
        activity.loadingView.setVisibility(View.GONE);
        activity.contact = contact;
        activity.bindDetail();
    }

    final ContactProjectDetailActivity activity;
}
