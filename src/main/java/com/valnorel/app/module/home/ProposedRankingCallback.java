/*
 * Handles a successful proposed-ranking load. It stores the list on HomeRankingLayout, shows it in
 * that layout's single list view, and reports tab 1 to the layout's listener.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.R;
import com.valnorel.app.business.module.HotProposedInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ProposedRankingCallback implements ModuleCallback.HotProposedCallback {

	final HomeRankingLayout owner;

	ProposedRankingCallback(
			HomeRankingLayout homerankinglayout) {
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onSuccess(List<HotProposedInfo> result) {
		owner.proposedInfos = result;
		// dataSource is shared with the other ranking callbacks. Only the first success creates
		// and attaches an adapter; later results replace the items of the existing one.
		if (owner.dataSource == null) {
			owner.dataSource = new ProposedRankingAdapter(this, owner.context, result,
					R.layout.adapter_home_list_proposed_ranking);
			owner.listView.setAdapter(owner.dataSource);
		} else {
			owner.dataSource.setItems(result);
		}
		if (owner.listener != null) {
			owner.listener.onTabSelected(1);
		}
	}
}
