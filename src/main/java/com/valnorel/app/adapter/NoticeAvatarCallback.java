package com.valnorel.app.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * Puts a loaded avatar on the row that NoticeAdapter bound when it asked for it.
 */
class NoticeAvatarCallback implements ModuleCallback.BitmapCallback {
    final NoticeAdapter adapter;
    final ImageView avatar;

    NoticeAvatarCallback(NoticeAdapter adapter) {
        this.adapter = adapter;
        this.avatar = adapter.holder.avatar;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        avatar.setImageBitmap(bitmap);
    }
}
