/*
 * Handles a successful tender-ranking load. It stores the list on HomeRankingLayout, shows it in
 * that layout's single list view, and reports tab 2 to the layout's listener.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.R;
import com.valnorel.app.business.module.HotTenderInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class TenderRankingCallback implements ModuleCallback.HotTenderCallback {

	final HomeRankingLayout owner;

	TenderRankingCallback(HomeRankingLayout homerankinglayout) {
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onSuccess(List<HotTenderInfo> result) {
		owner.tenderInfos = result;
		// dataSource is shared with the other ranking callbacks. Only the first success creates
		// and attaches an adapter; later results replace the items of the existing one.
		if (owner.dataSource == null) {
			owner.dataSource = new TenderRankingAdapter(this, owner.context, result,
					R.layout.adapter_home_list_tender_winner_ranking);
			owner.listView.setAdapter(owner.dataSource);
		} else {
			owner.dataSource.setItems(result);
		}
		if (owner.listener != null) {
			owner.listener.onTabSelected(2);
		}
	}
}
