/*
 * From the network-error popup, opens the login page and then calls closePage with null. These are
 * the same two steps, in the same order, as the login-failed popup's listener.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

class StartPopupRetryListener implements View.OnClickListener {

    final StartMessageHandler owner;

    StartPopupRetryListener(StartMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN, null);
        GlobalStore.getPageHelper().closePage(null);
    }
}
