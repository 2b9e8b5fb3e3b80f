/*
 * Shows one row of review statistics: a date or summary label and six counts taken from a review
 * detail. The layout is inflated and its text views are looked up once at construction, so setData
 * can be called repeatedly to rebind the same views.
 */
package com.valnorel.app.module.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ReviewInfo;

public class ReviewTopView extends LinearLayout {
	private Context context;
	private View rootView;

	private TextView dateText;
	private TextView readNumberText;
	private TextView convertedNumberText;
	private TextView digNumberText;
	private TextView bulletinWinNumberText;
	private TextView contacterNumberText;
	private TextView bulletinAbdNumberText;

	public ReviewTopView(Context context) {
		super(context);
		init(context);
	}

	public ReviewTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReviewTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * purpose : bind the data to the item view input : data source , category
	 * name output : nothing
	 */
	public void setData(ReviewInfo.Detail data ,int category){		
		// Category 10 shows the fixed summary label from resources and category 11 shows the
		// detail's date; any other value leaves the date text unchanged.
		switch (category) {
		case 10:
			dateText.setText(getResources().getString(R.string.review_sum_top_view_date));
			break;
		case 11:
			dateText.setText(data.date);
			break;
		}

		// A null detail shows zero in every count, and any exception while setting them is
		// swallowed.
		if (data == null) {
			try {
				readNumberText.setText("0");
				convertedNumberText.setText("0");
				digNumberText.setText("0");
				bulletinWinNumberText.setText("0");
				contacterNumberText.setText("0");
				bulletinAbdNumberText.setText("0");
			} catch (Exception e) {
				// nothing
			}
		} else {
			// TextUtils.isEmpty is true for both null and empty strings, so a missing count is
			// shown as 0 rather than blank.
			readNumberText
					.setText(TextUtils.isEmpty(data.read_number) ? "0" : data.read_number);
			convertedNumberText
					.setText(TextUtils.isEmpty(data.converted_number) ? "0" : data.converted_number);
			digNumberText
					.setText(TextUtils.isEmpty(data.dig_number) ? "0" : data.dig_number);
			bulletinWinNumberText
					.setText(TextUtils.isEmpty(data.bulletinwin_number) ? "0" : data.bulletinwin_number);
			contacterNumberText
					.setText(TextUtils.isEmpty(data.contacter_number) ? "0" : data.contacter_number);
			bulletinAbdNumberText
					.setText(TextUtils.isEmpty(data.bulletinabd_number) ? "0" : data.bulletinabd_number);
		}
	}

	/**
	 * Inflating with this view as the parent attaches the layout and returns this view, so
	 * findViewById on rootView finds the children inside this component.
	 */
	private void init(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(R.layout.module_review_top_view, this);
		dateText = (TextView) rootView.findViewById(R.id.reviewDateText);
		readNumberText = (TextView) rootView.findViewById(R.id.readNumberText);
		convertedNumberText = (TextView) rootView.findViewById(R.id.convertedNumberText);
		digNumberText = (TextView) rootView.findViewById(R.id.digNumberText);
		bulletinWinNumberText = (TextView) rootView.findViewById(R.id.bulletinWinNumberText);
		contacterNumberText = (TextView) rootView.findViewById(R.id.contacterNumberText);
		bulletinAbdNumberText = (TextView) rootView.findViewById(R.id.bulletinAbdNumberText);
	}
}
