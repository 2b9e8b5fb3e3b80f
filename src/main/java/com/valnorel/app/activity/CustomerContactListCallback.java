/*
 * Applies a freshly loaded contact list to the customer contact screen, after stopping the refresh
 * spinner and hiding the loading view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class CustomerContactListCallback
        implements ModuleCallback.ContactListCallback
{
    CustomerContactListCallback(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(List<Contact> list)
    {
        activity.refreshLayout.setRefreshing(false);
        activity.loadingView.setVisibility(View.GONE);
        // A null or empty result keeps the current list. Otherwise the old list object is emptied
        // in place before the field points at the new one, and setupList rebuilds the view.
        if(list != null && list.size() != 0)
        {
            activity.contacts.clear();
            activity.contacts = list;
            activity.setupList();
        }
    }

    final CustomerContactActivity activity;
}
