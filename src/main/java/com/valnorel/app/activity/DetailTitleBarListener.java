/*
 * Maps the detail page's title-bar buttons to actions. The right button opens the customer edit
 * page with the current enterprise under "data", the left button acts as back, and the text and
 * search buttons do nothing.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

import java.util.HashMap;
import java.util.Map;

class DetailTitleBarListener implements TitleViewCallback {
	
	final CustomerDetailActivity detailActivity;
	
	DetailTitleBarListener(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onRightTextClick() {
		
	}

	@Override
	public void onMoreClick() {
		// The more button deletes the enterprise.
		detailActivity.deleteEnterprise();
	}

	@Override
	public void onSearchClick() {
		
	}

	@Override
	public void onRightButtonClick() {
		Map<String, Object> editData = new HashMap<String, Object>();
		// The enterprise is read when the button is clicked, so editing starts from the last
		// loaded value.
		editData.put("data", detailActivity.enterprise);
		GlobalStore.getPageHelper().openPage(
				KEY_PAGEID.PAGE_CUSTOMER_EDIT, editData);
	}

	@Override
	public void onLeftTextClick() {
		
	}

	@Override
	public void onLeftButtonClick() {
		detailActivity.onBackPressed();
	}

}
