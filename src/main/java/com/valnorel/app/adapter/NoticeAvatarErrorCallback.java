package com.valnorel.app.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * On any error code, shows the default avatar on the row that NoticeAdapter bound when it
 * asked for it.
 */
class NoticeAvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final NoticeAdapter adapter;
    final ImageView avatar;

    NoticeAvatarErrorCallback(NoticeAdapter adapter) {
        this.adapter = adapter;
        this.avatar = adapter.holder.avatar;
    }

    @Override
    public void onError(int code) {
        avatar.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.default_avatar));
    }
}
