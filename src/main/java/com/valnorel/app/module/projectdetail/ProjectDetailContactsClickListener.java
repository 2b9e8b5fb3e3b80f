/*
 * Shows or hides the hidden contacts of a project detail contact list on click, choosing the
 * direction from the list's expanded flag.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class ProjectDetailContactsClickListener implements View.OnClickListener {

	final ProjectDetailContactsListView view;

	ProjectDetailContactsClickListener(ProjectDetailContactsListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.expanded) {
			// Only views held in hiddenContacts change visibility. An empty list still swaps the
			// arrow, flips the flag and logs an event.
			int len = view.hiddenContacts.size();
			for (int i = 0; i < len; i++) {
				ProjectDetailContact contact = view.hiddenContacts.get(i);
				contact.setVisibility(View.GONE);
			}
			view.arrowImage.setImageResource(R.drawable.arrow_down);
			// The flag changes after the loop, so each click moves the list to the opposite state.
			// Fold and unfold log different event names.
			view.expanded = false;
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinCallDetailPageConnectUnfoldButton2);
		} else {
			int len = view.hiddenContacts.size();
			for (int i = 0; i < len; i++) {
				ProjectDetailContact contact = view.hiddenContacts.get(i);
				contact.setVisibility(View.VISIBLE);
			}
			view.arrowImage.setImageResource(R.drawable.arrow_up);
			view.expanded = true;
			GlobalStore.getStatisticsHelper()
					.trackEvent(TrackingEventNames.clickBulletinCallDetailPageConnectUnfoldButton);
		}
	}

}
