/*
 * On success, refreshes the UserInfoActivity from its own state; the UserInfo argument is never
 * read.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.UserInfo;

class UserInfoSuccessCallback implements ModuleCallback.UserInfoCallback {
    final UserInfoActivity activity;

    UserInfoSuccessCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // Any exception thrown by refreshUserInfo is caught and discarded.
        try {
            activity.refreshUserInfo();
        } catch (Exception e) {
        }
    }
}
