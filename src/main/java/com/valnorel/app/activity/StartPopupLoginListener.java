/*
 * From the login-failed popup, opens the login page first and then calls closePage with null, so
 * the start page goes only after the login page has been requested.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

class StartPopupLoginListener implements View.OnClickListener {

    final StartMessageHandler owner;

    StartPopupLoginListener(StartMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN, null);
        GlobalStore.getPageHelper().closePage(null);
    }
}
