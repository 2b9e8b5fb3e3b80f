/*
 * A title-and-value row with its own layout. It only writes text and offers no way to read the
 * value back.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectDetailTypeFour extends LinearLayout {

	private TextView titleView;
	private TextView valueView;
	
	private View contentView;
	
	/**
	 * Each call overwrites both texts. An empty or null value leaves the value line showing with
	 * no text, unlike ProjectDetailTypeTwo.
	 */
	public void setData(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
	}
	
	public ProjectDetailTypeFour(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailTypeFour(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailTypeFour(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Both child views are looked up once after inflation and reused by every setData call.
	 */
	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_status_four, this);
		
		titleView = (TextView) contentView.findViewById(R.id.project_detail_status_four_tv_title);
		valueView = (TextView) contentView.findViewById(R.id.project_detail_status_four_tv_value);
		
	}
}
