/*
 * Handles a failed temporary login: the processing indicator is always dismissed, and only error
 * code 1001 reveals the activity's prompt view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class LoginTemporaryErrorCallback implements ModuleCallback.ErrorCallback {

    final LoginTemporaryActivity activity;
    final String userId;

    LoginTemporaryErrorCallback(LoginTemporaryActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onError(int errorCode) {
        GlobalStore.getMessageHelper().dismissProcessing();

        // Other codes leave the prompt hidden; the prompt's listener is given this callback, which
        // carries both the activity and the user id.
        if (errorCode == 1001) {
            activity.promptView.setVisibility(View.VISIBLE);
            activity.promptView.setData(activity.getString(2131100056), activity.getString(2131100309), new LoginTemporaryPromptListener(this));
        }
    }
}
