/*
 * Two-text label view that shows a title and a value. Every constructor inflates the layout into
 * this view and caches both TextViews, so setData can write both texts together right after
 * construction.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectInfomationItemView extends LinearLayout {
	private Context context;

	public ProjectInfomationItemView(Context context) {
		super(context);
		initView(context);
	}

	public ProjectInfomationItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ProjectInfomationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private View rootView;
	private TextView titleView;
	private TextView valueView;

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.progect_infomation_item_view, this);
		this.titleView = (TextView) rootView
				.findViewById(R.id.progect_infomation_item_view_title);
		this.valueView = (TextView) rootView
				.findViewById(R.id.progect_infomation_item_view_value);
	}

	/**
	 * No other state is kept, so calling this again simply overwrites what is shown.
	 */
	public void setData(String title, String value) {
		this.titleView.setText(title);
		this.valueView.setText(value);
	}
}
