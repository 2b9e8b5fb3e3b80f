/*
 * Handles a successful province-ranking load. It stores the list on HomeRankingLayout, shows it in
 * that layout's single list view, and reports tab 0 to the layout's listener.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.R;
import com.valnorel.app.business.module.HotProvinceInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ProvinceRankingCallback implements
		ModuleCallback.HotProvinceCallback {
	final HomeRankingLayout owner;

	ProvinceRankingCallback(HomeRankingLayout homerankinglayout) {
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onSuccess(List<HotProvinceInfo> result) {
		owner.provinceInfos = result;
		// dataSource is shared with the other ranking callbacks. Only the first success creates
		// and attaches an adapter; later results replace the items of the existing one.
		if (owner.dataSource == null) {
			owner.dataSource = new ProvinceRankingAdapter(this, owner.context, result,
					R.layout.adapter_home_list_province_ranking);
			owner.listView.setAdapter(owner.dataSource);
		} else {
			owner.dataSource.setItems(result);
		}
		if (owner.listener != null) {
			owner.listener.onTabSelected(0);
		}
	}
}
