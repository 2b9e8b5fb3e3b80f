/*
 * Shows the loaded avatar bitmap in the user info fragment's avatar view. The bitmap is set
 * exactly as received.
 */
package com.valnorel.app.fragment;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 基本信息 — 头像加载成功回调
 */
class UserAvatarLoadedCallback implements ModuleCallback.BitmapCallback {
    final UserInfoFragment fragment;

    UserAvatarLoadedCallback(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        fragment.avatarView.setImageBitmap(bitmap);
    }
}
