/*
 * Replaces the activity's contacts with the refreshed result and rebuilds the view through
 * setupList after hiding the loading view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class CustomerContactRefreshCallback
        implements ModuleCallback.ContactListCallback
{
    CustomerContactRefreshCallback(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(List<Contact> list)
    {
        activity.loadingView.setVisibility(View.GONE);
        // Unlike CustomerContactListCallback, an empty list is applied here; only null is skipped.
        if(list != null)
        {
            activity.contacts = list;
            activity.setupList();
        }
    }

    final CustomerContactActivity activity;
}
