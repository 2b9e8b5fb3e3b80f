/*
 * Text watcher for a login input that asks the activity to refresh its login button on every edit,
 * during the change rather than after it.
 */
package com.valnorel.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginFormWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginFormWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for each insertion, deletion or replacement, including an edit that leaves the field
     * empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
