/*
 * After a customer is created, hides the loading view, sets page state 6 on the shared page helper
 * and closes the new-customer page.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class NewCustomerSuccessCallback implements ModuleCallback.VoidCallback {

    final NewCustomerActivity activity;

    NewCustomerSuccessCallback(NewCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.loadingView.setVisibility(View.GONE);
        // The state is set before the close, in the same order as the new-contact and
        // modify-user-info flows.
        GlobalStore.getPageHelper().setPageState(6);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_NEW_CUSTOMER);
    }
}
