/*
 * When an avatar load fails, puts the default_avatar drawable into the ParticipatePersonItem slot
 * picked by the constructor index, using the same 0-to-2 mapping as the success callback. Any
 * other index leaves every slot unchanged.
 */
package com.valnorel.app.module.task;

import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ParticipatePersonAvatarErrorCallback implements ErrorCallback {
	final ParticipatePersonItem participateItem;
	final int avatarIndex;

	ParticipatePersonAvatarErrorCallback(ParticipatePersonItem item, int index) {
		this.participateItem = item;
		this.avatarIndex = index;
	}

	@Override
	public void onError(int code) {
		switch (avatarIndex) {
		case 0:
			// Each case decodes the drawable afresh through BitmapFactory with the item's own
			// resources, so each failed slot costs one decode.
			participateItem.avatarFirst.setImageBitmap(BitmapFactory
					.decodeResource(participateItem.getResources(),
							R.drawable.default_avatar));
			break;
		case 1:
			participateItem.avatarSecond.setImageBitmap(BitmapFactory
					.decodeResource(participateItem.getResources(),
							R.drawable.default_avatar));
			break;
		case 2:
			participateItem.avatarThird.setImageBitmap(BitmapFactory
					.decodeResource(participateItem.getResources(),
							R.drawable.default_avatar));
			break;
		default:
			break;
		}
	}
}
