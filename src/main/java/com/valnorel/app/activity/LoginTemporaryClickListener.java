/*
 * Click handler for the temporary-login screen that passes each click on its view to the
 * activity's callService.
 */
package com.valnorel.app.activity;

import android.view.View;

class LoginTemporaryClickListener implements View.OnClickListener {

    final LoginTemporaryActivity activity;

    LoginTemporaryClickListener(LoginTemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callService();
    }
}
