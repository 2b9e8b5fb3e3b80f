/*
 * Receives the integer error code from an edit-page module call and leaves the edit activity
 * unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class EditErrorCallback implements ErrorCallback {
	
	final CustomerEditActivity editActivity;
	
	EditErrorCallback(CustomerEditActivity activity)
	{
		editActivity = activity;
	}

	@Override
	public void onError(int errorCode) {
		
	}

}
