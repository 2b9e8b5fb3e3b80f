/*
 * Success handler for a single bulletin request. It passes the response's JSON text to the
 * module's cacheBulletin with true, then hands the resulting BulletinInfo to the caller's callback
 * when one was given.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$1 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final ModuleCallback.BulletinInfoCallback callback;

	BulletinModule$1(BulletinModule module, ModuleCallback.BulletinInfoCallback bulletininfocallback) {
		this.module = module;
		this.callback = bulletininfocallback;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) {
		final BulletinInfo bulletinDetail = this.module.cacheBulletin(jsonObject.toString(), true);
		if (this.callback != null) {
			this.callback.onSuccess(bulletinDetail);
		}

	}
}
