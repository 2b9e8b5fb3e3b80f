package com.valnorel.app.adapter;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * Callback for a loaded avatar, bound to one person.
 */
class SingleChoiceAvatarCallback implements ModuleCallback.BitmapCallback {
    final SingleChoiceAdapter adapter;
    final ChargePerson person;

    SingleChoiceAvatarCallback(SingleChoiceAdapter adapter, ChargePerson person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // Draws the bitmap only while the view's tag still equals this person's avatar_url.
        if (adapter.holder.avatarView.getTag() != null && adapter.holder.avatarView.getTag().equals(person.avatar_url)) {
            adapter.holder.avatarView.setImageBitmap(bitmap);
        }
    }
}
