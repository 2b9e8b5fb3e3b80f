/*
 * Failure handler with a silent flag: the generic toast appears only when silent is false and the
 * status is not 401, 403, 500 or 502. The status always goes to the callback when one exists.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$2 implements DataCallback.FailureCallback {
	final BulletinModule module;
	final boolean silent;
	final ModuleCallback.ErrorCallback callback;

	BulletinModule$2(final BulletinModule module,final boolean silent,final ModuleCallback.ErrorCallback callback) {
		this.module = module;
		this.silent = silent;
		this.callback = callback;
	}

	@Override
	public void onFailure( final int status, final String jsonString) {
		// silent suppresses the toast for every status; for example, a 404 with silent true
		// reaches only the callback.
		if (status != 401 && status != 403 && status != 500 && status != 502
				&& !silent) {
			GlobalStore
					.getMessageHelper()
					.showToast(
							App.getString2(2131100136));
		}

		if (callback != null) {
			callback.onError(status);
		}

	}
}
