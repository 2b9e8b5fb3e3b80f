/*
 * After a successful password reset, closes earlier pages through the page helper, opens the home
 * page and then closes the reset page itself. The order matters: home is open before this page
 * goes away, and the argument to closePages is passed through to the page helper unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class ForgetPasswordSuccessCallback implements ModuleCallback.VoidCallback {
    final ForgetPasswordTemporaryActivity activity;

    ForgetPasswordSuccessCallback(ForgetPasswordTemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        GlobalStore.getPageHelper().closePages(16);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_FORGET_PASSWORD_TEMPORARY);
    }
}
