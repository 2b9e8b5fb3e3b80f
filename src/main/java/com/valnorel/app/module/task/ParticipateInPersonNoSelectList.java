/*
 * A pop-up list of ChargePerson entries shown together with a list of selected ids, filled through
 * a ChargePersonAdapter. Each setData call builds a new adapter from the persons and the ids. show
 * animates the list in, and hide makes it invisible. Taps on the empty-state text and on the root
 * go to one throttled listener built around this view; the class's own onClick does nothing.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ChargePersonAdapter;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.List;

public class ParticipateInPersonNoSelectList extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private View rootView;

	/**
	 * This listener is created during field initialization, so initView can attach it.
	 */
	private ThrottledClickListener clickListener = new ParticipateNoSelectClickListener(
			ParticipateInPersonNoSelectList.this);

	// 显示列表
	private ListView listView;
	private TextView emptyText;

	private List<Integer> selectedIds;

	public ParticipateInPersonNoSelectList(Context context) {
		super(context);
		this.initView(context);
	}

	public ParticipateInPersonNoSelectList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ParticipateInPersonNoSelectList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.participate_no_select_list, this);

		this.listView = (ListView) this.rootView.findViewById(R.id.list_view_no_select);
		this.emptyText = (TextView) this.rootView
				.findViewById(R.id.text_empty);

		// The empty-state text and the backdrop share the same throttled listener.
		this.emptyText.setOnClickListener(this.clickListener);
		this.rootView.setOnClickListener(this.clickListener);

	}

	public void setData(List<ChargePerson> data, List<Integer> selectedIds) {
		this.selectedIds = selectedIds;
		// This adapter takes its arguments in a different order from ChargePersonAdapter2: data,
		// then ids, then context.
		ChargePersonAdapter adapter = new ChargePersonAdapter(data,
				this.selectedIds, this.context);
		// The adapter is a local variable, so the only way to update the list is to call setData
		// again.
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
	}

	public void show() {
		this.startAnimation(AnimationUtils.loadAnimation(this.context,
				R.anim.message));
		this.setVisibility(View.VISIBLE);
	}

	public void hide() {
		// INVISIBLE keeps the list's layout space.
		this.setVisibility(View.INVISIBLE);
	}
}
