/*
 * Folds and unfolds the top section of an invalid project detail page on click, driven by the
 * section's expanded flag, which each click inverts.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class InvalidProjectDetailTopClickListener extends ThrottledClickListener {

	final InvalidProjectDetailTop top;

	InvalidProjectDetailTopClickListener(InvalidProjectDetailTop top) {
		this.top = top;
	}

	@Override
	public void onSafeClick(View v) {
		// Folding hides the content container and sets the thumbnail to the down arrow. Unfolding
		// shows the container with the up arrow. Each direction logs its own tracking event.
		if (top.expanded) {
			top.expanded = false;
			top.contentContainer.setVisibility(View.GONE);
			top.thumbnail.setImageResource(R.drawable.arrow_down);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinTrashDetailPageItemFoldButton);
		} else {
			top.expanded = true;
			top.contentContainer.setVisibility(View.VISIBLE);
			top.thumbnail.setImageResource(R.drawable.arrow_up);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinTrashDetailPageItemUnfoldButton);
		}
	}

}
