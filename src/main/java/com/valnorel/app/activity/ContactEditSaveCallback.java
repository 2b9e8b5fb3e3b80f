/*
 * After a contact save succeeds, hides the edit screen's loading view, sets page state 9 on the
 * global page helper, then closes the contact edit page.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback;

class ContactEditSaveCallback
        implements ModuleCallback.ContactCallback
{
    ContactEditSaveCallback(ContactEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The saved contact passed in is not read; the page state alone carries the result onward.
     */
    public void onSuccess(Contact contact)
    {
        activity.loadingView.setVisibility(View.GONE);
        GlobalStore.getPageHelper().setPageState(9);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_CONTACT_EDIT);
    }

    final ContactEditActivity activity;
}
