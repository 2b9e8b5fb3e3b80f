/*
 * A labelled row that shows a title and a value from its own layout. getText reads back the
 * value's current text, so a caller sees whatever setData last wrote.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectDetailTypeFive extends LinearLayout {

	private TextView titleView;
	private TextView valueView;
	
	private View contentView;
	
	/**
	 * Returns an empty string, not null, after setData was given null, because TextView treats
	 * null text as empty.
	 */
	public String getText() {
		return valueView.getText().toString();
	}
	
	/**
	 * Both texts are replaced together. No visibility change is made, so an empty value leaves a
	 * blank line showing.
	 */
	public void setData(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
	}
	
	public ProjectDetailTypeFive(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailTypeFive(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailTypeFive(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_status_five, this);
		
		titleView = (TextView) contentView.findViewById(R.id.project_detail_status_five_tv_title);
		valueView = (TextView) contentView.findViewById(R.id.project_detail_status_five_tv_value);
		
	}
}
