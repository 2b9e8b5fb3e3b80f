/*
 * Puts a loaded bitmap into the RoundImageView given at construction rather than into the
 * activity's own avatar view; onSuccess never reads the stored activity.
 */
package com.valnorel.app.activity;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.custom.RoundImageView;

class AvatarImageBitmapCallback implements ModuleCallback.BitmapCallback {
    final UserInfoActivity activity;
    final RoundImageView imageView;

    AvatarImageBitmapCallback(UserInfoActivity activity, RoundImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
