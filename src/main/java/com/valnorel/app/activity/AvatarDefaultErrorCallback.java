/*
 * On any error, whatever its code, sets the activity's avatarImage to one fixed drawable resource
 * id in place of the current picture.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class AvatarDefaultErrorCallback implements ModuleCallback.ErrorCallback {
    final UserInfoActivity activity;

    AvatarDefaultErrorCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.avatarImage.setImageResource(2130837582);
    }
}
