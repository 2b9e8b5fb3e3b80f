/*
 * Receives the integer error code from an exhibition module call and leaves the exhibition
 * activity unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ExhibitionErrorCallback implements ErrorCallback {
	
	final ExhibitionActivity exhibitionActivity;
	
	ExhibitionErrorCallback(ExhibitionActivity activity)
	{
		exhibitionActivity = activity;
	}

	@Override
	public void onError(int errorCode) {
		
	}

}
