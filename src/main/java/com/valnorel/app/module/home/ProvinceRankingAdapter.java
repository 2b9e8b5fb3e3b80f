/*
 * Binds each HotProvinceInfo row of the province ranking: translated province name, count, a
 * colored bar, percent text and a trend arrow. Each bar's width is scaled against the first row's
 * count, which row 0 stores in the owning HomeRankingLayout's pageIndex. Later rows divide by that
 * value, so row 0 must be bound before the others.
 */
package com.valnorel.app.module.home;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.business.module.HotProvinceInfo;
import com.valnorel.app.common.Utility;

import java.math.BigDecimal;
import java.util.List;

class ProvinceRankingAdapter extends PositionedHolderAdapter<HotProvinceInfo> {
	/**
	 * The callback that created this adapter. Through owner.owner the adapter reaches the
	 * HomeRankingLayout that holds the reference count.
	 */
	final ProvinceRankingCallback owner;

	ProvinceRankingAdapter(ProvinceRankingCallback provincerankingcallback,
			Context context, List provinceInfos, int pos) {
		super(context, provinceInfos, pos);
		owner = provincerankingcallback;
	}

	@Override
	public void bindView(ViewHolder holder, HotProvinceInfo item, int position) {
		holder.setText2(R.id.txt_name_province,
				Utility.transtateLocation(item.province));
		holder.setText2(R.id.txt_value, item.cnt);
		ProgressBar progressBar = (ProgressBar) holder.findView(R.id.progress_bar);
		// Reset to visible first because a reused row may have been hidden. Only position 4 hides
		// the separator.
		holder.findView(R.id.view_position_province).setVisibility(View.VISIBLE);
		if (position == 0) {
			// The first entry's count is the 100% reference for the other bars
			owner.owner.pageIndex = Integer.valueOf(item.cnt);
			// Row 0 gets the blue bar at a fixed 100 dp, which is the full-scale width for the
			// other rows. cnt must parse as an integer, or Integer.valueOf throws.
			progressBar.setProgressDrawable(context.getResources()
					.getDrawable(R.drawable.progressbar_blue_style));
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar
					.getLayoutParams();
			layoutParams.width = AppHelper.dpToPx(context, 100.0f);
			progressBar.setLayoutParams(layoutParams);
		} else if (position == 1) {
			// Positions 1 to 4 each get their own color: green, orange, pink, then purple.
			progressBar.setProgressDrawable(context.getResources().getDrawable(
					R.drawable.progressbar_green_style));
		} else if (position == 2) {
			progressBar.setProgressDrawable(context.getResources().getDrawable(
					R.drawable.progressbar_orange_style));
		} else if (position == 3) {
			progressBar.setProgressDrawable(context.getResources().getDrawable(
					R.drawable.progressbar_pink_style));
		} else if (position == 4) {
			progressBar.setProgressDrawable(context.getResources().getDrawable(
					R.drawable.progressbar_purple_style));
			holder.findView(R.id.view_position_province).setVisibility(View.GONE);
		}

		if (position != 0) {
			// A reference count of 0 gives width 0 instead of dividing by zero. The arithmetic is
			// int, so with a reference of 250 and a count of 120 the result is 12000 / 250 = 48.
			// The rounding that follows keeps it at 48, and the bar becomes 48 dp wide.
			double d = owner.owner.pageIndex == 0 ? 0
					: Integer.valueOf(item.cnt) * 100 / owner.owner.pageIndex;
			int width = new BigDecimal(d).setScale(0, BigDecimal.ROUND_HALF_UP)
					.intValue();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar
					.getLayoutParams();
			layoutParams.width = AppHelper.dpToPx(context, width);
			progressBar.setLayoutParams(layoutParams);
		}
		// Every bar is filled to 100, so the bar's width, not its progress, shows the value.
		progressBar.setProgress(100);
		// percent is shown as given, with a "%" appended.
		holder.setText2(R.id.txt_percent, item.percent + "%");

		// Only a trend of "u", in either case, shows the up arrow. Any other value shows the down
		// arrow.
		if (item.trend.equalsIgnoreCase("u")) {
			holder.setImageRes(R.id.icon_rising, R.drawable.ranking_trend_up);
		} else {
			holder.setImageRes(R.id.icon_rising, R.drawable.ranking_trend_down);
		}
	}
}
