/*
 * Delivers a loaded avatar bitmap to one of the three avatar slots of a ParticipatePersonItem. The
 * slot is chosen by the index given at construction: 0 is the first, 1 the second and 2 the third.
 * Any other index drops the bitmap.
 */
package com.valnorel.app.module.task;

import android.graphics.Bitmap;

import com.valnorel.app.business.module.ModuleCallback.BitmapCallback;

class ParticipatePersonAvatarCallback implements BitmapCallback {
	final ParticipatePersonItem participateItem;
	final int avatarIndex;

	ParticipatePersonAvatarCallback(ParticipatePersonItem item, int index) {
		this.participateItem = item;
		this.avatarIndex = index;
	}

	@Override
	public void onSuccess(Bitmap bitmap) {
		switch (avatarIndex) {
		case 0:
			participateItem.avatarFirst.setImageBitmap(bitmap);
			break;
		case 1:
			participateItem.avatarSecond.setImageBitmap(bitmap);
			break;
		case 2:
			participateItem.avatarThird.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}
}
