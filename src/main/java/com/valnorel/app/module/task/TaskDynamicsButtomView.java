/*
 * Single entry of a task dynamics list, showing a creator name, a recorded time and content taken
 * from one JSON object. The constructors inflate the layout into this view and cache its children.
 * setData then fills the three texts from the keys creater_name, recorded and content.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.custom.RoundImageView;

import org.json.JSONObject;

public class TaskDynamicsButtomView extends LinearLayout {
	private Context context;

	public TaskDynamicsButtomView(Context context) {
		super(context);
		initView(context);
	}

	public TaskDynamicsButtomView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TaskDynamicsButtomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private View rootView;
	private RoundImageView avatarView;
	private TextView creatorView;
	private TextView timeView;
	private TextView contentView;

	private void initView(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(
				R.layout.task_dynamics_button_view, this);
		this.avatarView = (RoundImageView) rootView
				.findViewById(R.id.task_dynamics_button_view_header_avatar);
		this.creatorView = (TextView) rootView
				.findViewById(R.id.task_dynamics_button_view_creator);
		this.timeView = (TextView) rootView
				.findViewById(R.id.task_dynamics_button_view_time);
		this.contentView = (TextView) rootView
				.findViewById(R.id.task_dynamics_button_view_content);
	}

	/**
	 * optString returns an empty string for a missing key, so an absent field clears its text. A
	 * null object leaves all three texts unchanged.
	 */
	public void setData(JSONObject data) {

		if (data != null) {
			this.creatorView.setText(data.optString("creater_name"));
			this.timeView.setText((data.optString("recorded")));
			this.contentView.setText(data.optString("content"));
		}
	}
}
