/*
 * After a successful save, sets the page helper's state to 13 and then closes the customer edit
 * page.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback.VoidCallback;

class EditSaveCallback implements VoidCallback {
	
	final CustomerEditActivity editActivity;
	
	EditSaveCallback(CustomerEditActivity activity)
	{
		editActivity = activity;
	}

	@Override
	public void onSuccess() {
		// The state is set before the close call, so it is already recorded when the edit page
		// closes.
		GlobalStore.getPageHelper().setPageState(13);
		GlobalStore.getPageHelper().closePage(KEY_PAGEID.PAGE_CUSTOMER_EDIT);
	}

}
