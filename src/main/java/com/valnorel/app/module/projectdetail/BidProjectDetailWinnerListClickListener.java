/*
 * Shows or hides the extra winner rows of a bid project winner list on click. The list's expanded
 * flag picks the direction and is flipped afterwards.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class BidProjectDetailWinnerListClickListener extends ThrottledClickListener {

	final BidProjectDetailWinnerList list;

	BidProjectDetailWinnerListClickListener(BidProjectDetailWinnerList list) {
		this.list = list;
	}

	@Override
	public void onSafeClick(View v) {
		// Only the views held in hiddenWinners change visibility, so rows outside that list stay
		// shown in both states. With an empty list the click still swaps the arrow, flips the flag
		// and logs the event.
		if (list.expanded) {
			int len = list.hiddenWinners.size();
			for (int i = 0; i < len; i++) {
				BidProjectDetailWinner content = list.hiddenWinners.get(i);
				content.setVisibility(View.GONE);
			}
			list.arrowImage.setImageResource(R.drawable.arrow_down);
			// The flag is flipped only after the loop, so each click moves the list to the state
			// opposite to the one it was in.
			list.expanded = false;
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinWinDetailPageConnectFoldButton);
		} else {
			int len = list.hiddenWinners.size();
			for (int i = 0; i < len; i++) {
				BidProjectDetailWinner content = list.hiddenWinners.get(i);
				content.setVisibility(View.VISIBLE);
			}
			list.arrowImage.setImageResource(R.drawable.arrow_up);
			list.expanded = true;
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinWinDetailPageConnectUnfoldButton);
		}
	}

}
