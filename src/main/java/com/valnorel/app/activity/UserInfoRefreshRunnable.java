/*
 * Redraws the inferiors using inferiorsLayout's current width and userInfo.inforior_ids, both read
 * at the moment run executes.
 */
package com.valnorel.app.activity;

class UserInfoRefreshRunnable implements Runnable {
    final UserInfoActivity activity;

    UserInfoRefreshRunnable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showInferiors(
                activity.inferiorsLayout.getWidth(),
                activity.userInfo.inforior_ids);
    }
}
