/*
 * Vertical list that shows one review summary row per detail entry.
 */
package com.valnorel.app.module.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ReviewInfo;

import java.util.List;

public class ReviewList extends LinearLayout {
	private Context context;

	public ReviewList(Context context) {
		super(context);
		init(context);
	}

	public ReviewList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReviewList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void init(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.defaultBackground));
	}

	/**
	 * Removes all current rows first, so each call replaces the list and an empty list leaves the
	 * view empty. Every row is a ReviewTopView in category 11, which shows the entry's date, and
	 * gets a top margin equal to the custom action bar height.
	 */
	public void setData(List<ReviewInfo.Detail> data_list) {
		removeAllViews();
		for (int i = 0; i < data_list.size(); i++) {
			ReviewTopView topView = new ReviewTopView(context);
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) context.getResources() .getDimension(R.dimen.customActionBarHeight);
			topView.setData(data_list.get(i), 11);
			addView(topView, params);
		}
	}
}
