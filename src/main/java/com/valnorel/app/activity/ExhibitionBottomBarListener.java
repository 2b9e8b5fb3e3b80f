/*
 * Dispatches three actions for the exhibition activity by its selectedIndex, and every handler
 * first hides the right-hand popup. For indexes other than 5 and 6, the first two actions do
 * nothing beyond hiding it.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TripleActionListener;

class ExhibitionBottomBarListener implements TripleActionListener {

	final ExhibitionActivity exhibitionActivity;

	ExhibitionBottomBarListener(ExhibitionActivity activity) {
		exhibitionActivity = activity;
	}

	@Override
	public void onFirst() {
		exhibitionActivity.homeRightPopup.hide();
		// Index 5 goes to the activity's exhibitionListener; index 6 goes to the activity's
		// callback.
		switch (exhibitionActivity.selectedIndex) {
		case 5:
			exhibitionActivity.exhibitionListener.onPositive();
			break;
		case 6:
			if (exhibitionActivity.defaultCode == 121) {
				exhibitionActivity.callback.onInit();
			} else {
				exhibitionActivity.callback.onInit();
			}
			break;
		}
	}

	@Override
	public void onSecond() {
		exhibitionActivity.homeRightPopup.hide();
		switch (exhibitionActivity.selectedIndex) {
		case 5:
			GlobalStore.getPageHelper().openPage(
					KEY_PAGEID.PAGE_HAS_BEEN_CANCEL, null);
			break;
		case 6:
			exhibitionActivity.callback.refreshView();
			break;
		}
	}

	@Override
	public void onThird() {
		exhibitionActivity.homeRightPopup.hide();
		// Unlike the first two actions, the third does not depend on selectedIndex.
		exhibitionActivity.exhibitionListener.onNegative();
	}

}
