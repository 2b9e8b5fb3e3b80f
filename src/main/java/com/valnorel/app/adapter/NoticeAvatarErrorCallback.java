package com.valnorel.app.adapter;

import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * On any error code, shows the default avatar on the holder that NoticeAdapter bound most
 * recently.
 */
class NoticeAvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final NoticeAdapter adapter;

    NoticeAvatarErrorCallback(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code) {
        adapter.holder.avatar.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.default_avatar));
    }
}
