/*
 * Maps the edit page's title bar to two actions: the right text saves through the edit activity,
 * and the left text closes the customer edit page without calling save. Every other button does
 * nothing.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

class EditTitleBarListener implements TitleViewCallback {

	final CustomerEditActivity editActivity;

	EditTitleBarListener(CustomerEditActivity activity) {
		editActivity = activity;
	}

	@Override
	public void onRightTextClick() {
		editActivity.save();
	}

	@Override
	public void onMoreClick() {

	}

	@Override
	public void onSearchClick() {

	}

	@Override
	public void onRightButtonClick() {

	}

	@Override
	public void onLeftTextClick() {
		GlobalStore.getPageHelper().closePage(KEY_PAGEID.PAGE_CUSTOMER_EDIT);

	}

	@Override
	public void onLeftButtonClick() {

	}

}
