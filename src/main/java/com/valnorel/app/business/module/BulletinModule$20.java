/*
 * Failure handler that shows a generic toast unless the status is 401, 403, 500 or 502, then
 * reports the status to the error callback when one is present.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$20 implements DataCallback.FailureCallback {
	final BulletinModule module;
	final ModuleCallback.ErrorCallback callback;

	BulletinModule$20(final BulletinModule module,final ModuleCallback.ErrorCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onFailure(int status, String jsonString) {
		 if ((status != 401) && (status != 403) &&
		 (status != 500) && (status != 502)) {
			 GlobalStore.getMessageHelper().showToast(App.getString2(2131100136));
		 }

		if (callback != null) {
			callback.onError(status);
		}
	}
}
