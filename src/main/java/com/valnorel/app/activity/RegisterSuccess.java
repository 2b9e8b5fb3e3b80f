/*
 * After registration succeeds, this sets page state 16, opens the home page and closes the
 * register page. It then signs the phone number entered in phoneEdit into the Umeng analytics
 * profile.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;
import com.umeng.analytics.MobclickAgent;

/**
 * {@link com.valnorel.app.activity.RegisterActivity}
 *
 * after register successfully.
 */
class RegisterSuccess implements ModuleCallback.VoidCallback {

    final RegisterActivity activity;

    RegisterSuccess(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        GlobalStore.getPageHelper().setPageState(16);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_REGISTER);
        // The phone text is read after the page is closed, from the EditText the activity still
        // holds.
        MobclickAgent.onProfileSignIn(activity.phoneEdit.getText().toString());
    }
}
