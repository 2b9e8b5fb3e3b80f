package com.valnorel.app.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * Fallback used when an avatar load fails.
 */
class AvatarErrorCallback2 implements ModuleCallback.ErrorCallback {
    final ChargePersonAdapter2 adapter;
    final ImageView avatarView;

    AvatarErrorCallback2(ChargePersonAdapter2 adapter) {
        this.adapter = adapter;
        this.avatarView = adapter.holder.avatarView;
    }

    @Override
    public void onError(int errorCode) {
        // errorCode is ignored. Every failure resets the avatar view of the row that made this
        // callback to the default image.
        avatarView.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.avatar_default));
    }
}
