/*
 * Receives the integer error code from a detail-page module call and leaves the detail activity
 * unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class DetailVoidErrorCallback implements ErrorCallback {
	
	final CustomerDetailActivity detailActivity;
	
	DetailVoidErrorCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onError(int errorCode) {
		
	}

}
