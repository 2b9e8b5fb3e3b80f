/*
 * Failure handler that shows the server's own message. A non-empty response body is parsed as JSON
 * and its "message" field is toasted, and the status then goes to the error callback.
 */
package com.valnorel.app.business.module;

import android.text.TextUtils;

import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$100 implements DataCallback.FailureCallback {
	final BulletinModule module;
	final ModuleCallback.ErrorCallback callback;

	BulletinModule$100(final BulletinModule module,final ModuleCallback.ErrorCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onFailure(final int status, final String resultContent) {
		if (!TextUtils.isEmpty(resultContent)) {
			AppLog.logDebug("ff","=======>"+resultContent);
			try {
				JSONObject json = new JSONObject(resultContent);
				// optString does not throw when "message" is absent, so a body without that key
				// still produces a toast.
				String message = json.optString("message");
				GlobalStore.getMessageHelper().showToast(message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}				

		if (callback != null) {
			callback.onError(status);
		}

	}
}
