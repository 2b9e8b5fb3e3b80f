/*
 * When the enterprise list call succeeds, ignores the returned list, sets the page helper's state
 * to 6 and closes the customer detail page that owns this callback.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;
import com.valnorel.app.business.module.ModuleCallback.EnterpriseListCallback;

import java.util.List;

class EnterpriseListLoadedCallback implements EnterpriseListCallback {
	
	final CustomerDetailActivity detailActivity;
	
	EnterpriseListLoadedCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onSuccess(List<Enterprise> enterpriseList) {
		// State 6 is set before the close call, so it is already recorded when the detail page
		// closes.
		GlobalStore.getPageHelper().setPageState(6);
		GlobalStore.getPageHelper().closePage(
				KEY_PAGEID.PAGE_CUSTOMER_DETAIL);
	}

}
