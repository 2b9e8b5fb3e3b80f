/*
 * On a page switch, resets the title to type 14 with the loading tip, records the page id in
 * defaultCode and relabels the right popup's buttons for that page.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.fragment.PageSwitchListener;

class ExhibitionModeListener implements PageSwitchListener {
	
	final ExhibitionActivity exhibitionActivity;
	
	ExhibitionModeListener(ExhibitionActivity activity)
	{
		exhibitionActivity = activity;
	}

	@Override
	public void selectPage(int id) {
		exhibitionActivity.setTitleType(14,
				exhibitionActivity.getString(R.string.text_load_tip));
		// Only ids 121 and 212 are handled; any other id changes the title but leaves defaultCode
		// and the popup labels as they were.
		switch (id) {
		case 121:
			exhibitionActivity.defaultCode = 121;
			exhibitionActivity.homeRightPopup.setButtonText(
					exhibitionActivity.getString(R.string.text_edit),
					exhibitionActivity.getString(R.string.text_reset), null);
			break;
		case 212:
			exhibitionActivity.defaultCode = 212;
			exhibitionActivity.homeRightPopup.setButtonText(exhibitionActivity
					.getString(R.string.scoring_criteria), null, null);
		}
	}

}
