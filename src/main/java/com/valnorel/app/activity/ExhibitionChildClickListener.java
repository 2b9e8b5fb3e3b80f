/*
 * Closes the exhibition activity's side drawer whenever a child row of its expandable list is
 * tapped.
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.ExpandableListView;

public class ExhibitionChildClickListener implements ExpandableListView.OnChildClickListener {

	final ExhibitionActivity exhibitionActivity;

	public ExhibitionChildClickListener(ExhibitionActivity activity) {
		exhibitionActivity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		exhibitionActivity.drawerLayout
				.closeDrawer(exhibitionActivity.leftMenuLayout);
		// Returning false reports the click as unhandled, so the list's default child-click
		// handling still runs.
		return false;
	}

}
