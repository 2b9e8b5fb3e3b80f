/*
 * On a successful request, flips the pop view's doubt flag, updates its button image to match,
 * then sets the page state.
 */
package com.valnorel.app.module.projectdetail;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class HorizontalPopViewSuccessCallback implements ModuleCallback.VoidCallback {

	final HorizontalPopView popView;

	HorizontalPopViewSuccessCallback(HorizontalPopView popView) {
		this.popView = popView;
	}

	@Override
	public void onSuccess() {
		popView.isDoubt = !popView.isDoubt;
		// Only the switch to true shows a success toast; switching back just restores the plain
		// button image.
		if (popView.isDoubt) {
			GlobalStore.getMessageHelper().showToast(
					App.getString2(R.string.toast_bulletin_detail_top_suggest),
					R.drawable.ic_task_success);
			popView.doubtButton
					.setImageResource(R.drawable.bt_bulletin_detail_top_suggest_top);
		} else {
			popView.doubtButton
					.setImageResource(R.drawable.bt_bulletin_detail_top_suggest);
		}
		GlobalStore.getPageHelper().setPageState(15);
	}

}
