/*
 * View that shows a title, a subtitle and a charge detail line. Every constructor inflates the
 * layout into this view and caches the three TextViews, so setData can run right after
 * construction and overwrites all three texts together.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class TaskDynamicsTop extends LinearLayout {
	private Context context;

	public TaskDynamicsTop(Context context) {
		super(context);
		initView(context);
	}

	public TaskDynamicsTop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TaskDynamicsTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private View rootView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView detailView;

	private void initView(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(
				R.layout.task_dynamics_top_view, this);
		this.titleView = (TextView) rootView
				.findViewById(R.id.task_dynamics_top_view_title);
		this.subtitleView = (TextView) rootView
				.findViewById(R.id.task_dynamics_top_view_subtitle);
		this.detailView = (TextView) rootView
				.findViewById(R.id.task_dynamics_top_view_charge_detail);
	}

	/**
	 * Each call replaces all three texts, so to change one of them, pass the current values for
	 * the other two.
	 */
	public void setData(String title, String subtitle, String detail) {
		this.titleView.setText(title);
		this.subtitleView.setText(subtitle);
		this.detailView.setText(detail);
	}
}
