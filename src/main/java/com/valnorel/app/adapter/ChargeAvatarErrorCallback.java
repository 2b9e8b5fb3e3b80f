package com.valnorel.app.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * On any error code, resets the requesting row's avatar to the default image, without the tag check
 * the success path makes.
 */
class ChargeAvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final ChargePersonAdapter adapter;
    final ImageView avatar;

    ChargeAvatarErrorCallback(ChargePersonAdapter adapter) {
        this.adapter = adapter;
        this.avatar = adapter.holder.avatar;
    }

    @Override
    public void onError(int code) {
        /** 头像加载失败时显示默认图片 */
        avatar.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.multiperson_default_small));
    }
}
