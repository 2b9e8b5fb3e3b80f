/*
 * Listener for UserInfoActivity's two charge actions; both the primary and the secondary click do
 * nothing.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.task.ChargeActionListener;

class UserInfoTaskCallback implements ChargeActionListener {
    final UserInfoActivity activity;

    UserInfoTaskCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick() {
    }

    @Override
    public void onSecondaryClick() {
    }
}
