/*
 * Reacts to a province tap by recording the selected position and province, loading that
 * province's cities from the layout's cityMap and handing the list to the city adapter. Most
 * provinces also get a leading 所有城市 entry carrying the province's own code, which the city click
 * listener turns back into a province-wide choice.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.common.Utility;

import java.util.HashMap;
import java.util.Map;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final SearchHomeSelectAreaLayout layout;

	ProvinceItemClickListener(SearchHomeSelectAreaLayout _layout) {
		layout = _layout;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		layout.selectedPosition = position;
		layout.provinceAdapter.notifyDataSetChanged();// refresh highLight
		layout.cities.clear();

		layout.selectedArea = layout.provinces.get(position);
		layout.cities = Utility.map2List(layout.cityMap.get(layout.selectedArea
				.get("code")));

		// Provinces with any of the six listed codes get no such entry, so their city list starts
		// with the first real city.
		if (!layout.selectedArea.get("code").equalsIgnoreCase("110000")
				&& !layout.selectedArea.get("code").equalsIgnoreCase("120000")
				&& !layout.selectedArea.get("code").equalsIgnoreCase("310000")
				&& !layout.selectedArea.get("code").equalsIgnoreCase("500000")
				&& !layout.selectedArea.get("code").equalsIgnoreCase("990000")
				&& !layout.selectedArea.get("code").equalsIgnoreCase("0")) {
			Map<String, String> all = new HashMap<String, String>();
			all.put("code", layout.selectedArea.get("code"));
			all.put("name", "所有城市");
			layout.cities.add(0, all);
		}

		layout.cityAdapter.setItems(layout.cities);
	}
	
}
