/*
 * On a successful temporary login, dismisses the processing indicator, marks page state 16, opens
 * the home page in place of the temporary login page and reports the user id as the signed-in
 * analytics profile.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;
import com.umeng.analytics.MobclickAgent;

class LoginTemporarySuccessCallback implements ModuleCallback.VoidCallback {

    final LoginTemporaryActivity activity;
    final String userId;

    LoginTemporarySuccessCallback(LoginTemporaryActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onSuccess() {
        GlobalStore.getMessageHelper().dismissProcessing();
        GlobalStore.getPageHelper().setPageState(16);
        // Home is opened before the temporary login page is closed.
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY);
        MobclickAgent.onProfileSignIn(userId);
    }
}
