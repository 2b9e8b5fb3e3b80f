/*
 * Success callback that writes the avatar bitmap it receives into the avatarView of the
 * ResponsiblePersonItem given at construction.
 */
package com.valnorel.app.module.task;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback.BitmapCallback;

class ResponsiblePersonNoticeCallback implements
		BitmapCallback {
	final ResponsiblePersonItem item;

	ResponsiblePersonNoticeCallback(
			ResponsiblePersonItem item) {
		this.item = item;
	}

	@Override
	public void onSuccess(Bitmap arg0) {
		this.item.avatarView.setImageBitmap(arg0);
	}
}
