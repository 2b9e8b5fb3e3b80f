/*
 * On a successful enterprise fetch, hides the detail page's loading view, stores the enterprise on
 * the activity, then renders it.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;
import com.valnorel.app.business.module.ModuleCallback.EnterpriseCallback;

class EnterpriseDetailCallback implements EnterpriseCallback {
	
	final CustomerDetailActivity detailActivity;
	
	EnterpriseDetailCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onSuccess(Enterprise enterprise) {
		detailActivity.loadingView.setVisibility(View.GONE);
		// The field is assigned before showEnterpriseInfo, which takes no argument, so the new
		// value is in place when it renders.
		detailActivity.enterprise = enterprise;
		
		detailActivity.showEnterpriseInfo();
	}

}
