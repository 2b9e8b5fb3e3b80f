/*
 * Puts a loaded avatar bitmap into the avatarView of the ResponsiblePersonItem passed in,
 * replacing the image it held.
 */
package com.valnorel.app.module.task;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback.BitmapCallback;

class ResponsiblePersonAvatarCallback implements BitmapCallback {
	final ResponsiblePersonItem item;

	ResponsiblePersonAvatarCallback(ResponsiblePersonItem item) {
		this.item = item;
	}

	@Override
	public void onSuccess(Bitmap bitmap) {
		this.item.avatarView.setImageBitmap(bitmap);
	}
}
