/*
 * Expands or collapses an investor qualification text on click by changing its line limit and
 * arrow. It implements View.OnClickListener directly and logs no tracking event.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;

class InvestorQualificationClickListener implements View.OnClickListener {

	final InvestorQualificationView view;

	InvestorQualificationClickListener(InvestorQualificationView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.expanded) {
			view.expanded = false;
			// Collapsed text shows at most 8 lines; expanded uses Integer.MAX_VALUE, which lifts
			// the limit.
			view.valueView.setMaxLines(8);
			view.arrowView.setImageResource(R.drawable.arrow_down);
		} else {
			view.expanded = true;
			view.valueView.setMaxLines(Integer.MAX_VALUE);
			view.arrowView.setImageResource(R.drawable.arrow_up);
		}
	}

}
