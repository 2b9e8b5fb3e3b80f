/*
 * One winner row with a name text and a value text inflated from its own layout.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;

public class BidProjectDetailWinner extends LinearLayout {
	private View rootView;

	private TextView nameText;
	private TextView valueText;

	public BidProjectDetailWinner(Context context) {
		super(context);
		init(context);
	}

	public BidProjectDetailWinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BidProjectDetailWinner(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.module_bid_project_detail_winner, this);
		nameText = (TextView) rootView.findViewById(R.id.nameText);
		valueText = (TextView) rootView.findViewById(R.id.valueText);
	}

	/**
	 * Overwrites both texts; BidProjectDetailWinnerList passes element 0 of each array as the name
	 * and element 1 as the value.
	 */
	public void setData(String name, String value) {
		nameText.setText(name);
		valueText.setText(value);
	}
}
