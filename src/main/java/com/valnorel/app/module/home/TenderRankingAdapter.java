/*
 * Binds each HotTenderInfo row with the tenderer name, the count and the same default icon for
 * every row. The separator is hidden only on position 4, the fifth row.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.business.module.HotTenderInfo;

import java.util.List;

class TenderRankingAdapter extends
		PositionedHolderAdapter<HotTenderInfo> {
	final TenderRankingCallback owner;

	TenderRankingAdapter(
			TenderRankingCallback tenderrankingcallback, Context context,
			List tenderInfo, int pos) {
		super(context, tenderInfo, pos);
		owner = tenderrankingcallback;
	}

	@Override
	public void bindView(final ViewHolder holder, HotTenderInfo item,
			int position) {
		holder.setText2(R.id.txt_name, item.bulletin_tender);
		holder.setText2(R.id.txt_times, item.cnt);
		holder.setImageRes(R.id.iv_logo, R.drawable.tender_icon_default);
		// Reset to visible first because a reused row may have been hidden before.
		holder.findView(R.id.view_position).setVisibility(View.VISIBLE);
		if (position == 4) {
			holder.findView(R.id.view_position).setVisibility(View.GONE);
		}
	}
}
