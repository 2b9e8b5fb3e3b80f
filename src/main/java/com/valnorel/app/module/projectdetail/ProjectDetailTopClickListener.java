/*
 * Folds and unfolds the extra layout of a project detail header on click by inverting its expanded
 * flag and swapping the arrow image, without logging any tracking event.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;

class ProjectDetailTopClickListener implements View.OnClickListener {

	final ProjectDetailTop top;

	ProjectDetailTopClickListener(ProjectDetailTop top) {
		this.top = top;
	}

	@Override
	public void onClick(View v) {
		if (top.expanded) {
			top.expanded = false;
			top.extraLayout.setVisibility(View.GONE);
			top.arrowImage.setImageResource(R.drawable.arrow_down);
		} else {
			top.expanded = true;
			top.extraLayout.setVisibility(View.VISIBLE);
			top.arrowImage.setImageResource(R.drawable.arrow_up);
		}
	}

}
