/*
 * Reacts to a tap in the filter list of a SearchHomeMoreFilterLayout. It highlights the tapped row
 * and stores that row's code in the layout's selectedCode.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;

import java.util.Map;

class MoreFilterItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchHomeMoreFilterLayout owner;

	MoreFilterItemClickListener(SearchHomeMoreFilterLayout searchhomemorefilterlayout)
	{
		super();
		owner = searchhomemorefilterlayout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.filterAdapter.setSelectedPosition(position);
		// Rebinds the rows so the adapter draws the highlight at the new selected position.
		owner.filterAdapter.notifyDataSetChanged();
		Map<String, String> map = owner.filterItems.get(position);
		AppLog.logDebug("kk", "----code---->" + map.get("code") + "---name-->" + map.get("name"));
		// position indexes filterItems directly, so that list and the adapter must hold the same
		// rows in the same order. Only the code is kept; the name is just logged.
		owner.selectedCode = map.get("code");		
	}
}
