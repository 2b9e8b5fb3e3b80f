/*
 * Handles a successful contact delete started from the detail page: hides the loading view, sets
 * page state 4 on the global page helper, then closes the contact detail page.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ContactDeleteSuccessCallback
        implements ModuleCallback.ContactListCallback
{
    ContactDeleteSuccessCallback(ContactProjectDetailActionListener owner) {
        this.owner = owner;
    }

    /**
     * The returned list is ignored; only the fact that the delete succeeded matters here.
     */
    public void onSuccess(List<Contact> list)
    {
        owner.activity.loadingView.setVisibility(View.GONE);
        GlobalStore.getPageHelper().setPageState(4);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_CONTACT_DETAIL);
    }

    final ContactProjectDetailActionListener owner;
}
