/*
 * A labelled row that shows a title and a value from its own layout. getText returns the value's
 * current text, so callers can read back what setData last wrote.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectDetailTypeThree extends LinearLayout {

	private TextView titleView;
	private TextView valueView;
	
	private View contentView;
	
	/**
	 * Overwrites both texts and makes no visibility change, so a null or empty value leaves the
	 * line showing with no text.
	 */
	public void setData(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
	}
	
	/**
	 * Reads the live TextView text, giving an empty string rather than null after a null value.
	 */
	public String getText() {
		return valueView.getText().toString();
	}
	
	public ProjectDetailTypeThree(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailTypeThree(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailTypeThree(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_three, this);
		
		titleView = (TextView) contentView.findViewById(2131493895);
		valueView = (TextView) contentView.findViewById(R.id.project_detail_budge);
		
	}
}
