/*
 * A pop-up panel for choosing one charge person from a single-choice list, in two steps. The
 * primary panel holds the list. handleConfirm moves on to the secondary panel only when the
 * adapter has at least one checked row; otherwise it shows a toast asking the user to pick
 * someone. showPrimaryPanel and showSecondaryPanel switch the two panels between GONE and VISIBLE,
 * and slideInPrimaryPanel also plays the entry animation. The buttons get their listener in
 * setData rather than in initView, so setData must run before the buttons react and before
 * handleConfirm is called.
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
import com.valnorel.app.adapter.SingleChoiceAdapter;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.List;

public class ChangeChargePersonList extends LinearLayout {

	private Context context;
	SingleChoiceAdapter adapter;
	ChangeChargePersonSelectionListener textClickListener;
	private View rootView;

	/**
	 * This listener is created during field initialization, so initView can attach it to the root.
	 */
	private ThrottledClickListener clickListener = new ChangeChargePersonClickListener(
			ChangeChargePersonList.this);

	// 显示标题
	private TextView titleView;
	// 显示列表
	private ListView listView;
	// 左侧按钮
	private TextView leftButton;
	// 右侧按钮
	private TextView rightButton;

	// 首页面板
	private RelativeLayout primaryPanel;
	// 二级面板
	private RelativeLayout secondaryPanel;

	// 二级面板上的两个按钮
	private TextView cancelButton;
	private TextView confirmButton;
	/**
	 * Holds a single id or null, unlike the id list used by the multi-select panel.
	 */
	private Integer selectedId;

	public ChangeChargePersonList(Context context) {
		super(context);
		this.initView(context);
	}

	public ChangeChargePersonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public ChangeChargePersonList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// This panel reuses the multi-select participant layout; its layout_empty and layout_input
		// views serve here as the primary and secondary panels.
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.add_participate_charge_person_list, this);
		this.titleView = (TextView) this.rootView.findViewById(R.id.text_title);
		this.listView = (ListView) this.rootView.findViewById(R.id.list_view);
		this.leftButton = (TextView) this.rootView.findViewById(R.id.btn_left);
		this.rightButton = (TextView) this.rootView
				.findViewById(R.id.btn_right);
		this.primaryPanel = (RelativeLayout) this.rootView
				.findViewById(R.id.layout_empty);
		this.secondaryPanel = (RelativeLayout) this.rootView
				.findViewById(R.id.layout_input);
		this.cancelButton = (TextView) this.rootView
				.findViewById(R.id.text_cancel);
		this.confirmButton = (TextView) this.rootView
				.findViewById(R.id.text_confirm);

		// Only the root is wired here; the four buttons get the listener in setData.
		this.rootView.setOnClickListener(this.clickListener);
	}

	/**
	 * A null selectedIds preselects no one. Each call builds a new adapter and drops the previous
	 * check state.
	 */
	public void setData(String title, List<ChargePerson> data,
			Integer selectedIds) {
		this.selectedId = selectedIds;
		this.titleView.setText(title);
		adapter = new SingleChoiceAdapter(this.context, data, this.selectedId);
		listView.setAdapter(adapter);
		// A view holds a single click listener, so repeated setData calls replace this listener
		// rather than stacking it.
		this.leftButton.setOnClickListener(this.clickListener);
		this.rightButton.setOnClickListener(this.clickListener);
		this.cancelButton.setOnClickListener(this.clickListener);
		this.confirmButton.setOnClickListener(this.clickListener);
	}

	public void refreshAdapter() {
		// The null check makes this a no-op when it is called before setData.
		if (adapter != null) {
			adapter.refreshChecks();
			adapter.notifyDataSetChanged();
		}
	}

	public void showPrimaryPanel() {
		secondaryPanel.setVisibility(View.GONE);
		primaryPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Confirm on the first panel: the second panel asks again once someone is checked.
	 */
	public void handleConfirm() {
		// This throws NullPointerException if setData has not run. The test passes when any state
		// is true: states false, true, false open the second panel, while all false or an empty
		// map show the toast.
		if (adapter.getCheckedStates().containsValue(true)) {
			showSecondaryPanel();
		} else {
			// The prompt text comes from a string resource and is shown through the app-wide
			// message helper.
			GlobalStore.getMessageHelper().showToast(context.getString(R.string.title_select_assignee));
		}
	}

	public void showSecondaryPanel() {
		primaryPanel.setVisibility(View.GONE);
		secondaryPanel.setVisibility(View.VISIBLE);
	}

	public void slideInPrimaryPanel() {
		// The animation starts first and the panel switch follows in the same call, so the primary
		// panel is what slides in.
		this.show();
		secondaryPanel.setVisibility(View.GONE);
		primaryPanel.setVisibility(View.VISIBLE);
	}

	public void setTextClick(ChangeChargePersonSelectionListener listener) {
		this.textClickListener = listener;
	}

	public void show() {
		this.startAnimation(AnimationUtils.loadAnimation(this.context,
				R.anim.message));
		this.setVisibility(View.VISIBLE);
	}

	public void hide() {
		// INVISIBLE keeps this view's layout space, whereas the inner panels use GONE.
		this.setVisibility(View.INVISIBLE);
	}

}
