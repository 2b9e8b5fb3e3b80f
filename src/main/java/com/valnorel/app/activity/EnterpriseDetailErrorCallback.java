/*
 * On a failed enterprise fetch, hides the loading view; only error code 403 also reveals the
 * no-permission view, and any other code just hides the loader.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class EnterpriseDetailErrorCallback implements ErrorCallback {
	
	final CustomerDetailActivity detailActivity;
	
	EnterpriseDetailErrorCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onError(int errorCode) {
		detailActivity.loadingView.setVisibility(View.GONE);
		if (errorCode == 403) {
			detailActivity.noPermissionView4.setVisibility(View.VISIBLE);
		}
	}

}
