/*
 * Puts an avatar bitmap loaded by the user module into the avatar view of the row that was being
 * bound when this callback was made.
 */
package com.valnorel.app.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

class SingleChoiceAvatarCallback implements ModuleCallback.BitmapCallback {
    final SingleChoiceAdapter adapter;
    final ChargePerson person;
    final ImageView avatarView;

    SingleChoiceAvatarCallback(SingleChoiceAdapter adapter, ChargePerson person) {
        this.adapter = adapter;
        this.person = person;
        this.avatarView = adapter.holder.avatarView;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The tag holds the avatar_url set at bind time, so a row reused for another person drops
        // this late result.
        if (avatarView.getTag() != null && avatarView.getTag().equals(person.avatar_url)) {
            avatarView.setImageBitmap(bitmap);
        }
    }
}
