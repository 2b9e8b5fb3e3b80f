/*
 * Reacts to a tap in the type list of a SearchHomePlanNewMoreFilterLayout. It highlights the
 * tapped row and stores that row's code in the layout's typeCode.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;

import java.util.Map;

class PlanFilterItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchHomePlanNewMoreFilterLayout owner;

	PlanFilterItemClickListener(SearchHomePlanNewMoreFilterLayout searchhomeplannewmorefilterlayout)
	{
		super();
		owner = searchhomeplannewmorefilterlayout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.typeAdapter.setSelectedPosition(position);
		// Rebinds the rows so the adapter draws the highlight at the new selected position.
		owner.typeAdapter.notifyDataSetChanged();
		Map<String, String> map = owner.typeItems.get(position);
		AppLog.logDebug("kk", "----code---->" + map.get("code") + "---name-->" + map.get("name"));
		// position indexes typeItems directly, so that list and the adapter must hold the same
		// rows in the same order. Only the code is kept; the name is just logged.
		owner.typeCode = map.get("code");		
	}
}
