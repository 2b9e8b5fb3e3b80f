/*
 * When a person's avatar fails to load, puts the app's default avatar into the avatar view of that
 * row holder.
 */
package com.valnorel.app.module.userinfo;

import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.module.ModuleCallback;

class PersonAvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final PopupPersonAdapter adapter;
    final ViewHolder holder;

    PersonAvatarErrorCallback(PopupPersonAdapter personAdapter, ViewHolder viewHolder) {
        adapter = personAdapter;
        holder = viewHolder;
    }

    @Override
    public void onError(int i) {
        // The drawable is decoded through the application context rather than the row's context,
        // and the error code is ignored, so every failure gets the same image.
        holder.setImageBitmap2(R.id.inferiors_avatarview,
            BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.default_avatar));
    }
}
