/*
 * Failure handler that forwards only the status code to the error callback, with no toast and no
 * reading of the response body.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class BulletinModule$106 implements DataCallback.FailureCallback {
	final BulletinModule module;
	final ModuleCallback.ErrorCallback callback;

	BulletinModule$106(final BulletinModule module,final ModuleCallback.ErrorCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onFailure(final int status, final String jsonString) {
		this.callback.onError(status);
	}
}
