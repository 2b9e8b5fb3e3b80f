/*
 * A single tappable contact row. setData shows a title and a value and remembers the value, so a
 * tap on the inner click area reports that value to the TextChoiceListener given to
 * setClickListener.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class ProjectDetailContact extends RelativeLayout implements View.OnClickListener{

	private TextView titleView;
	private TextView valueView;
	
	private RelativeLayout clickArea;
	
	private View contentView;
	
	private TextChoiceListener clickListener;
	
	/**
	 * Kept apart from the TextView so that a click reports exactly the string passed to the latest
	 * setData call.
	 */
	private String value;
	
	public void setData(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
		this.value = value;
	}
	
	public void setClickListener(TextChoiceListener listener) {
		this.clickListener = listener;
	}
	
	public ProjectDetailContact(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailContact(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailContact(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_contact, this);
		clickArea = (RelativeLayout) contentView.findViewById(R.id.project_detail_contact_ll);
		clickArea.setOnClickListener(this);
		titleView=(TextView)contentView.findViewById(R.id.project_detail_contact_tv_name);
		valueView=(TextView)contentView.findViewById(R.id.project_detail_contact_tv_phone);
	}

	/**
	 * Only clicks on clickArea count, and nothing happens until a listener is set. The value sent
	 * is the one from the latest setData, or null if setData was never called.
	 */
	@Override
	public void onClick(View v) {
		if (v == clickArea && clickListener != null) {
			clickListener.onTextChosen(value);
		}
	}
	
	
}
