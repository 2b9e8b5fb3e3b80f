/*
 * Handles taps on the city list by passing the tapped map from the layout's cities list to the
 * layout's callback; taps are ignored while no callback is set.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.Map;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final SearchHomeSelectAreaLayout layout;

	CityItemClickListener(SearchHomeSelectAreaLayout _layout) {
		this.layout = _layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> item = layout.cities.get(position);
		
		Map<String, String> selected = new HashMap<String, String>();

		if (layout.callback != null) 
		{
			// The 所有城市 entry added by the province listener is replaced by a new map with the
			// selected province's name and that entry's code, which is the province code.
			if(item.get("name").equalsIgnoreCase("所有城市"))
			{
				selected.put("name", layout.selectedArea.get("name"));
				selected.put("code", (String) item.get("code"));
				item = selected;
			}			
			
			layout.callback.onAreaSelected(item);
		}
	}
}
