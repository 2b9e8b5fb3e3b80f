package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles a successful login: remembers the company, raises refresh flag 16, routes by tenant
 * state, then runs common follow-up steps.
 */
class LoginSuccessCallback implements ModuleCallback.VoidCallback {

    final LoginActivity activity;
    final String company;

    LoginSuccessCallback(LoginActivity activity, String company) {
        this.activity = activity;
        this.company = company;
    }

    @Override
    public void onSuccess() {
        Utility.savePreference("remember_company", company);
        GlobalStore.getPageHelper().setPageState(16);
        int result = BusinessManager.getInstance().userModule().user_info().tenant_state;

        // Only tenant state 2 may enter the app; every other state drops the session, so no
        // formal session is left behind, and 0 and 1 show a notice
        if (result == 2) {
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN);
            activity.loadChargePerson();
        } else if (result == 0) {
            BusinessManager.getInstance().userModule().clearLogin();
            GlobalStore.getMessageHelper().showPopupWithoutCancel(activity, App.getString2(2131100015), App.getString2(2131100051), App.getString2(2131100304), null);
        } else if (result == 1) {
            BusinessManager.getInstance().userModule().clearLogin();
            GlobalStore.getMessageHelper().showPopupWithoutCancel(activity, App.getString2(2131100015), App.getString2(2131100052), App.getString2(2131100304), null);
        } else {
            BusinessManager.getInstance().userModule().clearLogin();
        }

        // These steps run for every tenant state, including values other than 0, 1 and 2, which
        // neither navigate nor show a popup. The charge persons load only with the session kept.
        GlobalStore.getMessageHelper().dismissProcessing();
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.logicFirstLoginPageLoginSuccess);
        // Analytics signs in with the username field's text as read at callback time.
        MobclickAgent.onProfileSignIn(activity.usernameEdit.getText().toString());
    }
}
