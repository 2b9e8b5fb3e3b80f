/*
 * Receives the avatar bitmap requested in bindAssigneeItem and sets it on the iv_avatar view of
 * the row holder that was captured when the request was made.
 */
package com.valnorel.app.adapter;

import android.graphics.Bitmap;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

class AvatarBitmapCallback implements ModuleCallback.BitmapCallback {
    final ResponsibleAdapter adapter;
    final ViewHolder holder;

    AvatarBitmapCallback(ResponsibleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onSuccess(Bitmap result) {
        holder.setImageBitmap2(R.id.iv_avatar, result);
    }
}
