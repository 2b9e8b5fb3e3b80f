/*
 * Handles taps on the phase list of the plan filter layout: marks the tapped row selected in the
 * phase adapter, redraws it, logs the row and stores its code in the layout's phaseCode.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;

import java.util.Map;

class PlanFilterItemClickListener2 implements AdapterView.OnItemClickListener {

	final SearchHomePlanNewMoreFilterLayout layout;

	PlanFilterItemClickListener2(SearchHomePlanNewMoreFilterLayout _layout) {
		this.layout = _layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		this.layout.phaseAdapter.setSelectedPosition(position);
		this.layout.phaseAdapter.notifyDataSetChanged();

		// position indexes phaseItems, so that must be the list the phase adapter shows.
		Map<String, String> item = this.layout.phaseItems.get(position);
		AppLog.logDebug(
				"kk",
				"----code---->" + item.get("code") + "---name-->"
						+ item.get("name"));

		this.layout.phaseCode = item.get("code");
	}

}
