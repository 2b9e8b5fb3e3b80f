/*
 * Vertical list that rebuilds one TaskDynamicsButtomView per JSON object of an array each time
 * setData runs.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;

public class TaskDynamicsButtomList extends LinearLayout {
	private Context context;

	public TaskDynamicsButtomList(Context context) {
		super(context);
		initView(context);
	}

	public TaskDynamicsButtomList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TaskDynamicsButtomList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void initView(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setData(JSONArray data) {
		// Old rows are removed first, so repeated calls replace the list rather than add to it.
		// data must be non-null, since its length is read.
		this.removeAllViews();

		for (int i = 0; i < data.length(); i++) {
			TaskDynamicsButtomView view = new TaskDynamicsButtomView(context);
			LinearLayout.LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The 10 margin is in raw pixels; it is not converted from dp.
			params.topMargin = 10;
			// An element that is not a JSON object throws JSONException and is skipped, and the
			// remaining elements are still added.
			try {
				view.setData(data.getJSONObject(i));
				this.addView(view, params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
