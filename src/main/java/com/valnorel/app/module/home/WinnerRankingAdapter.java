/*
 * Binds each HotWinnerInfo row with the winning tenderer's name, the count and a fixed default
 * icon. Unlike the other ranking adapters, it does not touch any separator view.
 */
package com.valnorel.app.module.home;

import android.content.Context;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.business.module.HotWinnerInfo;

import java.util.List;

class WinnerRankingAdapter extends
		PositionedHolderAdapter<HotWinnerInfo> {
	final WinnerRankingCallback owner;

	WinnerRankingAdapter(
			WinnerRankingCallback winnerrankingcallback, Context context,
			List winnerInfo, int pos) {
		super(context, winnerInfo, pos);
		owner = winnerrankingcallback;
	}

	@Override
	public void bindView(final ViewHolder holder, HotWinnerInfo item,
			int position) {
		holder.setText2(R.id.txt_name, item.win_tenderer);
		holder.setText2(R.id.txt_times, item.cnt);
		// Every row gets the same icon; no per-item image is chosen.
		holder.setImageRes(R.id.iv_logo, R.drawable.winner_icon_default);
	}
}
