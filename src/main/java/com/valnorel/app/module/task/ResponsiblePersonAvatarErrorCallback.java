/*
 * When an avatar load fails, shows the default_avatar drawable, decoded with the item's resources,
 * in the ResponsiblePersonItem's avatarView. The error code does not change the outcome.
 */
package com.valnorel.app.module.task;

import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ResponsiblePersonAvatarErrorCallback implements ErrorCallback {
	final ResponsiblePersonItem item;

	ResponsiblePersonAvatarErrorCallback(ResponsiblePersonItem item) {
		this.item = item;
	}

	@Override
	public void onError(int code) {
		this.item.avatarView.setImageBitmap(BitmapFactory.decodeResource(
				this.item.getResources(), R.drawable.default_avatar));
	}
}
