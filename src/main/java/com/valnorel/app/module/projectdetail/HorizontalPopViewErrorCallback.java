/*
 * Error callback for a horizontal pop view request; onError ignores the error code and changes
 * nothing in the view.
 */
package com.valnorel.app.module.projectdetail;

import com.valnorel.app.business.module.ModuleCallback;

class HorizontalPopViewErrorCallback implements ModuleCallback.ErrorCallback {

	final HorizontalPopView popView;

	HorizontalPopViewErrorCallback(HorizontalPopView popView) {
		this.popView = popView;
	}

	@Override
	public void onError(int errorCode) {
		// 请求失败
	}

}
