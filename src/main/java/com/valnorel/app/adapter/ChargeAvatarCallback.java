/*
 * Sets a loaded avatar on the row that getView was binding when this callback was built, because
 * it captures the adapter's current holder avatar at construction, so it must be created right
 * after that holder is set.
 */
package com.valnorel.app.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valnorel.app.business.module.ModuleCallback;

class ChargeAvatarCallback implements ModuleCallback.BitmapCallback {
    final ChargePersonAdapter adapter;
    final int position;
    final ImageView avatar;

    ChargeAvatarCallback(ChargePersonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.avatar = adapter.holder.avatar;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // 仅当头像视图的标记仍是该人员的 id 时才设置图片
        if (avatar.getTag() != null && avatar.getTag().equals(adapter.selectedIds.get(position))) {
            avatar.setImageBitmap(bitmap);
        }
    }
}
