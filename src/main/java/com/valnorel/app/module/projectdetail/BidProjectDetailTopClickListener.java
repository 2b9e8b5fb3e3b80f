/*
 * Toggles a bid project detail header between folded and unfolded on each click. It reads the
 * header's expanded flag and writes it back, so the next click takes the opposite branch.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class BidProjectDetailTopClickListener extends ThrottledClickListener {

	final BidProjectDetailTop top;

	BidProjectDetailTopClickListener(BidProjectDetailTop top) {
		this.top = top;
	}

	@Override
	public void onSafeClick(View v) {
		// Folding hides the detail container and points the arrow down. Unfolding shows the
		// container with the arrow up. Each direction records its own tracking event.
		if (top.expanded) {
			top.expanded = false;
			top.detailContainer.setVisibility(View.GONE);
			top.arrowImage.setImageResource(R.drawable.arrow_down);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinWinDetailPageItemFoldButton);
		} else {
			top.expanded = true;
			top.detailContainer.setVisibility(View.VISIBLE);
			top.arrowImage.setImageResource(R.drawable.arrow_up);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinWinDetailPageItemUnfoldButton);
		}
	}

}
