/*
 * Shows a bitmap that loaded successfully in the activity's avatarImage view; the activity is held
 * only so the callback can reach that view.
 */
package com.valnorel.app.activity;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback;

class AvatarBitmapCallback implements ModuleCallback.BitmapCallback {
    final UserInfoActivity activity;

    AvatarBitmapCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        activity.avatarImage.setImageBitmap(bitmap);
    }
}
