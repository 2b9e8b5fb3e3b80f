/*
 * A pop-up panel that lets the user pick task participants from a list of ChargePerson entries,
 * with several ids preselected. setData sets the title and installs a new ChargePersonAdapter2
 * over the data and the selected-id list. show slides the panel in with the message animation, and
 * hide makes it invisible. The four buttons and the root view all send clicks to one throttled
 * listener, which is built around this view. setData must run before refreshList, because the
 * adapter only exists after setData.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ChargePersonAdapter2;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.List;

public class AddParticipateInPersonList extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	ChargePersonAdapter2 adapter;
	ParticipatePersonSelectionListener textClickListener;
	private View rootView;

	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * already exists when initView attaches it to the buttons.
	 */
	private ThrottledClickListener clickListener = new AddParticipateInPersonClickListener(
			AddParticipateInPersonList.this);

	// 显示标题
	private TextView titleView;
	// 显示列表
	private ListView listView;
	// 左侧按钮
	private TextView leftButton;
	// 右侧按钮
	private TextView rightButton;

	// 首页面板
	private RelativeLayout emptyLayout;
	private RelativeLayout listLayout;

	// 二级面板上的两个按钮
	private TextView cancelButton;
	private TextView confirmButton;
	/**
	 * The list passed to setData is stored here by reference and handed to the adapter as it is.
	 */
	private List<Integer> selectedIds;

	public AddParticipateInPersonList(Context context) {
		super(context);
		this.initView(context);
	}

	public AddParticipateInPersonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public AddParticipateInPersonList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		// Because this view is passed as the root, the inflated children are attached to this
		// LinearLayout, and rootView is this view itself.
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.add_participate_charge_person_list, this);
		this.titleView = (TextView) this.rootView.findViewById(R.id.text_title);
		this.listView = (ListView) this.rootView.findViewById(R.id.list_view);
		this.leftButton = (TextView) this.rootView.findViewById(R.id.btn_left);
		this.rightButton = (TextView) this.rootView
				.findViewById(R.id.btn_right);
		this.emptyLayout = (RelativeLayout) this.rootView
				.findViewById(R.id.layout_empty);
		this.listLayout = (RelativeLayout) this.rootView
				.findViewById(R.id.layout_input);
		this.cancelButton = (TextView) this.rootView
				.findViewById(R.id.text_cancel);
		this.confirmButton = (TextView) this.rootView
				.findViewById(R.id.text_confirm);

		this.leftButton.setOnClickListener(this.clickListener);
		this.rightButton.setOnClickListener(this.clickListener);
		this.cancelButton.setOnClickListener(this.clickListener);
		this.confirmButton.setOnClickListener(this.clickListener);
		// Taps on the backdrop also reach the throttled listener, not only taps on the four
		// buttons.
		this.rootView.setOnClickListener(this.clickListener);

	}

	public void setData(String title, List<ChargePerson> data,
			List<Integer> selectedIds) {
		this.titleView.setText(title);
		this.selectedIds = selectedIds;
		// Each call builds a new adapter, so any check state from an earlier setData survives only
		// as far as selectedIds still holds it.
		adapter = new ChargePersonAdapter2(this.context, data,
				this.selectedIds);
		listView.setAdapter(adapter);
	}

	public void setTextClick(ParticipatePersonSelectionListener listener) {
		this.textClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Any click routed here hides the panel at once, with no animation.
		this.setVisibility(View.INVISIBLE);
	}

	public void show() {
		this.startAnimation(AnimationUtils.loadAnimation(this.context,
				R.anim.message));
		this.setVisibility(View.VISIBLE);
	}

	public void hide() {
		// INVISIBLE keeps the panel's layout space, so the views around it do not shift.
		this.setVisibility(View.INVISIBLE);
	}

	public void refreshList() {
		// adapter is null until setData has run, so calling this earlier throws
		// NullPointerException.
		adapter.refreshChecks();
		adapter.notifyDataSetChanged();
	}

}
