/*
 * Routes throttled clicks on the account screen's rows. row2 asks the activity to show its confirm
 * dialog, and row1 opens the reset-password page through the global page helper with no extra
 * data. Clicks on any other view fall to the empty default and do nothing.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.custom.ThrottledClickListener;

/**
 * Click listener of {@link com.valnorel.app.activity.AccountActivity}.
 */
class AccountClickListener extends ThrottledClickListener {

    final AccountActivity activity;

    AccountClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        switch (v.getId()) {
            case R.id.row2:
                activity.showConfirmDialog();
                break;
            case R.id.row1:
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESET_PASSWORD, null);
                break;
            default:
        }
    }
}
