package com.valnorel.app.adapter;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * Puts a loaded avatar on the holder that NoticeAdapter bound most recently.
 */
class NoticeAvatarCallback implements ModuleCallback.BitmapCallback {
    final NoticeAdapter adapter;

    NoticeAvatarCallback(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        adapter.holder.avatar.setImageBitmap(bitmap);
    }
}
