/*
 * Handles the exhibition activity's title bar. The left button opens the side drawer, search opens
 * the notification page, and the right text resets the title and hides the overlay on the first
 * ContactFragment found. The more and right buttons share one access check: users who are not
 * formal may use them only while selectedIndex is 5, and otherwise see a toast.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.fragment.ContactFragment;

import java.util.HashMap;
import java.util.Map;

class ExhibitionTitleBarListener implements TitleViewCallback {
	
	final ExhibitionActivity exhibitionActivity;
	
	ExhibitionTitleBarListener(ExhibitionActivity activity)
	{
		exhibitionActivity = activity;
	}

	@Override
	public void onRightTextClick() {
		// A null fragment list skips the whole handler, including the title reset.
		if (exhibitionActivity.fragments != null) {
			exhibitionActivity.setTitleType(14,
					exhibitionActivity.getString(R.string.text_load_tip));

			for (int i = 0; i < exhibitionActivity.fragments.size(); ++i) {
				if (exhibitionActivity.fragments.get(i) instanceof ContactFragment) {
					((ContactFragment)(exhibitionActivity.fragments.get(i))).hideOverlay();
					break;
				}
			}
		}
	}

	@Override
	public void onLeftTextClick() {

	}

	@Override
	public void onLeftButtonClick() {
		exhibitionActivity.drawerLayout.openDrawer(
				exhibitionActivity.leftMenuLayout);
	}

	@Override
	public void onMoreClick() {
		// Formal users pass at any index; a non-formal user at index 6, for example, gets the
		// toast.
		if (!exhibitionActivity.isFormalUser
				&& exhibitionActivity.selectedIndex != 5) {
			AppLog.showToast(exhibitionActivity, exhibitionActivity
					.getString(R.string.voice_error_range));
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			// The activity's promptData is handed to the search page under the key "page".
			data.put("page", exhibitionActivity.promptData);
			GlobalStore.getPageHelper().openPage(
					KEY_PAGEID.PAGE_SEARCH, data);
		}
	}

	@Override
	public void onSearchClick() {	
		GlobalStore.getPageHelper().openPage(
				KEY_PAGEID.PAGE_NOTIFICATION, null);
	}

	@Override
	public void onRightButtonClick() {
		if (!exhibitionActivity.isFormalUser
				&& exhibitionActivity.selectedIndex != 5) {
			AppLog.showToast(exhibitionActivity, exhibitionActivity
					.getString(R.string.voice_error_range));
		} else {
			exhibitionActivity.homeRightPopup.show();
		}
	}

}
