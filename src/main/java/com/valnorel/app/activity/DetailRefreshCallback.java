/*
 * When a void module call on the detail page succeeds, asks the detail activity to show its
 * contact count again.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.VoidCallback;

class DetailRefreshCallback implements VoidCallback {
	
	final CustomerDetailActivity detailActivity;
	
	DetailRefreshCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onSuccess() {
		detailActivity.showContactCount();
	}

}
