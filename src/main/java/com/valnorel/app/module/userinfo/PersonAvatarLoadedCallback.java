/*
 * Puts a loaded avatar bitmap into the avatar view of the row holder that this callback was
 * created with.
 */
package com.valnorel.app.module.userinfo;

import android.graphics.Bitmap;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.business.module.ModuleCallback;

class PersonAvatarLoadedCallback implements ModuleCallback.BitmapCallback {
    final PopupPersonAdapter adapter;
    final ViewHolder holder;

    PersonAvatarLoadedCallback(PopupPersonAdapter personAdapter, ViewHolder viewHolder) {
        adapter = personAdapter;
        holder = viewHolder;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The bitmap is set as received, with no null check.
        holder.setImageBitmap2(R.id.inferiors_avatarview, bitmap);
    }
}
