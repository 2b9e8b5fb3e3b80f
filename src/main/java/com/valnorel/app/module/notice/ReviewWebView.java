/*
 * Vertical container that adds a WebView below a top margin each time setData is called.
 */
package com.valnorel.app.module.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ReviewInfo;

import java.util.List;

public class ReviewWebView extends LinearLayout {
	private Context context;

	public ReviewWebView(Context context) {
		super(context);
		init(context);
	}

	public ReviewWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReviewWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
	}
	
	/**
	 * Each call creates a new WebView and appends it after any views already added, at full width
	 * and with a top margin equal to the custom action bar height.
	 */
	public void setData(List<ReviewInfo.Detail> data_list) {
		WebView webView = new WebView(context);
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) getResources() .getDimension(R.dimen.customActionBarHeight);
		addView(webView, params);
	}
}
