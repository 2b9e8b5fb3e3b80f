/*
 * Starts logout when the OK button is clicked: it shows a processing indicator with the logout tip
 * text, then asks the user module to log out. It passes a success callback and an error callback,
 * and both are given this listener.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;

class AccountLogoutClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountLogoutClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's OK button triggers logout. Clicks from other views are ignored.
        if (v.getId() == R.id.btn_ok) {
            GlobalStore.getMessageHelper().showProcessing(activity, activity.getString(R.string.layout_account_log_tip));
            BusinessManager.getInstance().userModule().logout(
                    new AccountLogoutSuccessCallback(this),
                    new ProcessingDismissErrorCallback(this));
        }
    }
}
