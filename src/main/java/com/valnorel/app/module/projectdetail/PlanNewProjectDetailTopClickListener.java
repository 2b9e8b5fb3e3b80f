/*
 * Folds and unfolds the extra layout of a plan new project detail header on click, based on the
 * header's shared expanded flag.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class PlanNewProjectDetailTopClickListener extends ThrottledClickListener {

	final PlanNewProjectDetailTop top;

	PlanNewProjectDetailTopClickListener(PlanNewProjectDetailTop top) {
		this.top = top;
	}

	@Override
	public void onSafeClick(View v) {
		// Each branch sets the flag first, then the layout visibility and the arrow image, and
		// last logs the fold or unfold tracking event.
		if (top.expanded) {
			top.expanded = false;
			top.extraLayout.setVisibility(View.GONE);
			top.arrowImage.setImageResource(R.drawable.arrow_down);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinProposedDetailPageItemFoldButton);
		} else {
			top.expanded = true;
			top.extraLayout.setVisibility(View.VISIBLE);
			top.arrowImage.setImageResource(R.drawable.arrow_up);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinProposedDetailPageItemUnfoldButton);
		}
	}

}
