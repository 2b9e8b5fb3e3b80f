/*
 * Failure handler that passes the status to the error callback when one is present, without any
 * toast or reading of the body.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class BulletinModule$26 implements DataCallback.FailureCallback {
	final BulletinModule module;
	final ModuleCallback.ErrorCallback callback;

	BulletinModule$26(final BulletinModule module,final ModuleCallback.ErrorCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onFailure(int status, String jsonString) {
		if (callback != null) {
			callback.onError(status);
		}
		
	}
}
