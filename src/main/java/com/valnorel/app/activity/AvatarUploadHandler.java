/*
 * Receives the scaled avatar bitmap on the handler's thread, shows it in avatarImage, and then
 * asks the user module to change the user's avatar from a file path.
 */
package com.valnorel.app.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.Utility;

class AvatarUploadHandler extends Handler {
    final UserInfoActivity activity;

    AvatarUploadHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bitmap bitmap = (Bitmap) msg.obj;
        activity.avatarImage.setImageBitmap(bitmap);
        // The path is the writable directory followed by /avatar.jpg, and both callbacks are
        // passed as null.
        BusinessManager.getInstance().userModule().changeUserAvatar(
                Utility.getWritablePath() + "/avatar.jpg", null, null);
    }
}
