/*
 * Receives the integer error code from an enterprise-list module call and leaves the detail
 * activity unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class EnterpriseListErrorCallback implements ErrorCallback {
	
	final CustomerDetailActivity detailActivity;
	
	EnterpriseListErrorCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onError(int errorCode) {
		
	}

}
