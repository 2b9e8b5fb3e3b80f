/*
 * Once the user-info request succeeds, copies the user info from the shared user module into the
 * activity's field, then calls showUser, which runs only after that field is set.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;

class AccountUserInfoCallback implements ModuleCallback.VoidCallback {

    final AccountActivity activity;

    AccountUserInfoCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.userInfo = BusinessManager.getInstance().userModule().user_info();
        activity.showUser();
    }
}
