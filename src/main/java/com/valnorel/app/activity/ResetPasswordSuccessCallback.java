/*
 * When the password reset request succeeds, closes the reset-password page through the global page
 * helper. No other state on the activity is touched.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class ResetPasswordSuccessCallback implements ModuleCallback.VoidCallback {
    final ResetPasswordActivity activity;

    ResetPasswordSuccessCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_RESET_PASSWORD);
    }
}
