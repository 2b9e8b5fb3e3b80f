package com.valnorel.app.adapter;

import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * Fallback used when an avatar load fails.
 */
class SingleChoiceErrorCallback implements ModuleCallback.ErrorCallback {
    final SingleChoiceAdapter adapter;

    SingleChoiceErrorCallback(SingleChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int errorCode) {
        // errorCode is ignored. Every failure resets the avatar view in adapter.holder to the
        // default image.
        adapter.holder.avatarView.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.avatar_default));
    }
}
