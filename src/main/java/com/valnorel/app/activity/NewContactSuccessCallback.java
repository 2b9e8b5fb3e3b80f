/*
 * After a contact is created, hides the loading view, sets page state 4 and closes the new-contact
 * page; the returned contact is not read.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

class NewContactSuccessCallback implements ModuleCallback.ContactCallback {

    final NewContactActivity activity;

    NewContactSuccessCallback(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ContactInfo.Contact contact) {
        // The loading view is hidden here and in NewContactErrorCallback, so it goes away on
        // either outcome.
        activity.loadingView.setVisibility(View.GONE);
        GlobalStore.getPageHelper().setPageState(4);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_NEW_CONTACT);
    }
}
