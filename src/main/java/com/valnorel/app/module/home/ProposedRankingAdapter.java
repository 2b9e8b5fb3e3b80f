/*
 * Binds each HotProposedInfo row of the proposed ranking: a logo chosen by name, the name, the
 * count, a trend arrow and a formatted amount. Rows are reused, so each branch sets every view it
 * touches, including clearing the logo and making the separator visible again.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.business.module.HotProposedInfo;
import com.valnorel.app.common.Utility;

import java.util.List;

class ProposedRankingAdapter extends
		PositionedHolderAdapter<HotProposedInfo> {
	/**
	 * The callback that created this adapter; bindView does not read it.
	 */
	final ProposedRankingCallback owner;

	ProposedRankingAdapter(ProposedRankingCallback proposedrankingcallback,
			Context context, List proposedInfo, int pos) {
		super(context, proposedInfo, pos);
		owner = proposedrankingcallback;
	}

	@Override
	public void bindView(final ViewHolder holder, HotProposedInfo item,
			int position) {

		// The logo is picked by matching engineering_name, ignoring case, against app-name
		// strings. The name must be non-null. With no match, the logo view is cleared so the
		// reused row shows no earlier image.
		if (item.engineering_name
				.equalsIgnoreCase(context.getString(R.string.app_name_zhfw))) {
			holder.setImageRes(R.id.iv_logo_proposed, R.drawable.logo_zhfw);
		} else if (item.engineering_name.equalsIgnoreCase(context
				.getString(R.string.app_name_diyadun))) {
			holder.setImageRes(R.id.iv_logo_proposed, R.drawable.logo_diyadun);
		} else if (item.engineering_name.equalsIgnoreCase(context
				.getString(R.string.app_name_shizhencm))) {
			holder.setImageRes(R.id.iv_logo_proposed, R.drawable.logo_shizhen);
		} else if (item.engineering_name.equalsIgnoreCase(context
				.getString(R.string.app_name_yuyinyun))) {
			holder.setImageRes(R.id.iv_logo_proposed, R.drawable.logo_yuyinyun);
		} else if (item.engineering_name.equalsIgnoreCase(context
				.getString(R.string.app_name_utrust))) {
			holder.setImageRes(R.id.iv_logo_proposed, R.drawable.logo_eletions);
		} else {
			((ImageView) holder.findView(R.id.iv_logo_proposed)).setImageDrawable(null);
		}
		// Reset to visible first because a reused row may have been hidden earlier. Only position
		// 4, the fifth row, hides the separator.
		holder.findView(R.id.view_position_proposed).setVisibility(View.VISIBLE);
		if (position == 4) {
			holder.findView(R.id.view_position_proposed).setVisibility(View.GONE);
		}
		// name and cnt are shown as given, with no formatting.
		holder.setText2(R.id.txt_name_proposed, item.engineering_name);
		holder.setText2(R.id.txt_times_proposed, item.cnt);
		// Only a trend of "u", in either case, shows the up arrow. Any other value shows the down
		// arrow, and a null trend throws.
		if (item.trend.equalsIgnoreCase("u")) {
			holder.setImageRes(R.id.icon_rising_proposed, R.drawable.ranking_trend_up);
		} else {
			holder.setImageRes(R.id.icon_rising_proposed, R.drawable.ranking_trend_down);
		}

		// The raw amount is passed through Utility.translateBudget2dot before display.
		holder.setText2(R.id.txt_budget, Utility.translateBudget2dot(item.amount));

	}
}
