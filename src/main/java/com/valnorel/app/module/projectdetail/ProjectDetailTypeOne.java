/*
 * A title-and-value row, used for most fields of the project headers here. Its value line stays
 * visible even when the text is empty.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectDetailTypeOne extends LinearLayout {

	private TextView titleView;
	private TextView valueView;
	
	private View contentView;
	
	/**
	 * Overwrites both texts on each call and never changes visibility, so a null or empty value
	 * shows as a blank value next to its label.
	 */
	public void setData(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
	}
	
	public ProjectDetailTypeOne(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailTypeOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailTypeOne(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Both child views are looked up once after inflation and reused by every setData call.
	 */
	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_one, this);
		
		titleView = (TextView) contentView.findViewById(2131493893);
		valueView = (TextView) contentView.findViewById(R.id.project_detail_linkman_name);
		
	}
}
