/*
 * A title-and-value row that hides its value line when there is nothing to show, so an empty field
 * collapses to just its title.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectDetailTypeTwo extends LinearLayout {

	private TextView titleView;
	private TextView valueView;
	
	private View contentView;
	
	/**
	 * Null and empty values both count as empty. For example, "" sets the value view to GONE,
	 * while "A" sets it back to VISIBLE, so reusing the row with new data restores the line.
	 */
	public void setData(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
		if(value==null||value.length()<=0){
			valueView.setVisibility(View.GONE);
		}else{
			valueView.setVisibility(View.VISIBLE);
		}
	}
	
	public ProjectDetailTypeTwo(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailTypeTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailTypeTwo(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Both child views are looked up once after inflation and reused by every setData call.
	 */
	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_two, this);
		
		titleView = (TextView) contentView.findViewById(R.id.project_detail_place_title);
		valueView = (TextView) contentView.findViewById(R.id.project_detail_place);
		
	}
}
