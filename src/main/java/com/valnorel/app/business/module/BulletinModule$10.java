/*
 * Failure handler that shows a generic toast for any status other than 401, 403, 500 or 502, then
 * reports the status to the error callback when it is not null.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$10 implements DataCallback.FailureCallback {
	final BulletinModule module;
	final ModuleCallback.ErrorCallback callback;

	BulletinModule$10(BulletinModule module, ModuleCallback.ErrorCallback errorcallback) {
		this.module = module;
		this.callback = errorcallback;
	}

	@Override
	public void onFailure(int status, String jsonString) {
		// Only these four statuses skip the toast; for example a 404 shows it, while a 500 reaches
		// only the callback.
		if (status != 401 && status != 403 && status != 500 && status != 502) {
			GlobalStore
					.getMessageHelper()
					.showToast(
							App.getString2(2131100136));
		}

		if (this.callback != null) {
			this.callback.onError(status);
		}

	}
}
