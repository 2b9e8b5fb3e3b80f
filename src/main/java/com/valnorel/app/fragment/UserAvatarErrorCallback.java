/*
 * If the avatar cannot be loaded, falls back to the bundled default person drawable in the avatar
 * view, whatever the error code.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * 基本信息 — 头像加载失败回调
 */
class UserAvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final UserInfoFragment fragment;

    UserAvatarErrorCallback(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.avatarView.setImageResource(R.drawable.deploy_person);
    }
}
