/*
 * On any error code, decodes R.drawable.mine through the activity's resources and shows it in the
 * given RoundImageView as a fallback picture.
 */
package com.valnorel.app.activity;

import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.custom.RoundImageView;

class ProfileImageErrorCallback implements ModuleCallback.ErrorCallback {
    final UserInfoActivity activity;
    final RoundImageView imageView;

    ProfileImageErrorCallback(UserInfoActivity activity, RoundImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onError(int errorCode) {
        // The resource is decoded again on every failure.
        imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.mine));
    }
}
