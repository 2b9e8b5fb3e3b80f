/*
 * Toggles a plan new project description between clamped and full text on click, using its
 * expanded flag to choose the direction.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class PlanNewProjectDescriptionClickListener extends ThrottledClickListener {

	final PlanNewProjectDescription description;

	PlanNewProjectDescriptionClickListener(PlanNewProjectDescription description) {
		this.description = description;
	}

	@Override
	public void onSafeClick(View v) {
		if (description.expanded) {
			description.expanded = false;
			// Folding clamps the text to 3 lines, while unfolding lifts the limit with
			// Integer.MAX_VALUE. The arrow image and the tracking event follow the new state.
			description.contentView.setMaxLines(3);
			description.arrowIcon.setImageResource(R.drawable.arrow_down);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinProposedDetailPageFollowRecordFoldButton);
		} else {
			description.expanded = true;
			description.contentView.setMaxLines(Integer.MAX_VALUE);
			description.arrowIcon.setImageResource(R.drawable.arrow_up);
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinProposedDetailPageItemDiscribeUnfoldButton);
		}
	}

}
