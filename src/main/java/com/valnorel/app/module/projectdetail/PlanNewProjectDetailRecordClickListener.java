/*
 * Shows or hides the extra container of a plan new project detail record on click, inverting the
 * record's expanded flag each time.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class PlanNewProjectDetailRecordClickListener extends ThrottledClickListener {

	final PlanNewProjectDetailRecord record;

	PlanNewProjectDetailRecordClickListener(PlanNewProjectDetailRecord record) {
		this.record = record;
	}

	@Override
	public void onSafeClick(View v) {
		// The flag is read before it changes. An expanded record is hidden and gets a down arrow,
		// and a folded one is shown and gets an up arrow, each direction with its own tracking
		// event.
		if (record.expanded) {
			record.expanded = false;
			record.extraContainer.setVisibility(View.GONE);
			record.moreIcon.setImageResource(R.drawable.arrow_down);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinProposedDetailPageDesignerFoldButton);
		} else {
			record.expanded = true;
			record.extraContainer.setVisibility(View.VISIBLE);
			record.moreIcon.setImageResource(R.drawable.arrow_up);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinProposedDetailPageFollowRecordUnfoldButton);
		}
	}

}
