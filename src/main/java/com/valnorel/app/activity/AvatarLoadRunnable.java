package com.valnorel.app.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import com.valnorel.app.common.Utility;

/**
 * Loads the image at uri, shrinks it and posts the result to messageHandler.
 */
class AvatarLoadRunnable implements Runnable {
    final UserInfoActivity activity;
    final Uri uri;

    AvatarLoadRunnable(UserInfoActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    // Scales the picked image down and hands it to the UI thread
    @Override
    public void run() {
        Bitmap bitmap = null;
        Bitmap zoomed = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            // Target is 128 by 128. The name matches the "/avatar.jpg" file that
            // AvatarUploadHandler uploads.
            zoomed = Utility.zoomBitmap("avatar.jpg", bitmap, 128, 128);
            Message msg = Message.obtain();
            msg.obj = zoomed;
            activity.messageHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the full-size source is recycled; the zoomed copy goes out in the message, and
            // is the source itself when the picture is already 128 by 128.
            if (bitmap != null && bitmap != zoomed) {
                bitmap.recycle();
            }
        }
    }
}
