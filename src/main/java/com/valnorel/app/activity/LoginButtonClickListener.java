/*
 * Click handler for the login button that hands each click straight to the login activity's
 * callService.
 */
package com.valnorel.app.activity;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callService();
    }
}
