/*
 * Charge section that shows a title, an optional add icon and rows of small placeholder avatars
 * aligned to the right. setData sets the title and the add icon's visibility, then posts a task to
 * the avatar container instead of building the rows at once. layoutAvatars builds one avatar per
 * entry of the private avatarItems list for a given pixel width, and layoutAvatarsOf exposes that
 * call to the package.
 */
package com.valnorel.app.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.custom.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskDynamicsChargeSingleView extends LinearLayout {
	private Context context;

	/**
	 * Static package-level entry that forwards the given pixel width to the view's layoutAvatars.
	 */
	static void layoutAvatarsOf(TaskDynamicsChargeSingleView view, int width) {
		view.layoutAvatars(width);
	}

	public TaskDynamicsChargeSingleView(Context context) {
		super(context);
		initView(context);
	}

	public TaskDynamicsChargeSingleView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TaskDynamicsChargeSingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private TextView titleView;
	LinearLayout avatarsContainer;
	private ImageView addIcon;
	private View rootView;
	private int mode;

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.task_dynamics_charge_single_view, this);
		this.titleView = (TextView) rootView
				.findViewById(R.id.task_dynamics_charge_single_view_title);
		this.avatarsContainer = (LinearLayout) rootView
				.findViewById(R.id.task_dynamics_charge_single_view_avatar_container);
		this.addIcon = (ImageView) this.rootView
				.findViewById(R.id.task_dynamics_task_self_charge_view_add_icon);
	}

	/**
	 * Modes 0 and 1 show the add icon and modes 2 and 3 hide it; any other value leaves its
	 * visibility unchanged.
	 */
	public void setData(TaskInfo.Responsible responsible, String title, int mode) {
		this.mode = mode;
		switch (mode) {
		case 0:
		case 1:
			this.addIcon.setVisibility(VISIBLE);
			break;
		case 2:
		case 3:
			this.addIcon.setVisibility(GONE);
			break;
		default:
			break;
		}

		this.titleView.setText(title);

		scheduleLayout();
	}

	/**
	 * View.post runs the ProtrailLayoutWidthTask later on the UI thread, not during this call.
	 */
	private void scheduleLayout() {
		this.avatarsContainer.post(new ProtrailLayoutWidthTask(this));
	}

	// 绘制 item 默认（21上下左右各1）
	// 剩余空间内绘制头像
	void layoutAvatars(int width) {
		// 每行按宽度去算 分多少行 item * 21 + 1 1 为左右边距

		int singleItemWidth = AppHelper.dpToPx(context, 21.0F);

		// width must be at least one 21 dp cell, because perLineItemCount is used as a divisor
		// just below.
		int perLineItemCount = width / singleItemWidth;

		int count = this.avatarItems.size();

		// Example: 42 px cells in a 200 px width give 4 per line, and 10 avatars give 10/4+1 = 3
		// rows holding 4, 4 and 2.
		int lineCount = count / perLineItemCount + 1;

		// Existing rows are removed, so repeated calls rebuild the rows rather than stack them.
		avatarsContainer.removeAllViews();

		for (int i = 0; i < lineCount; i++) {
			LinearLayout lineView = new LinearLayout(context);
			LinearLayout.LayoutParams lineParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, AppHelper.dpToPx(context, 21.0F));

			lineView.setOrientation(LinearLayout.HORIZONTAL);
			// Each row is a horizontal LinearLayout 21 dp high with right gravity, so a short last
			// row sits against the right edge.
			lineView.setGravity(Gravity.RIGHT);

			// Row i takes items i*perLineItemCount up to but not including (i+1)*perLineItemCount,
			// stopping at count. Each avatar is 20 dp square with 1 dp left and right margins and
			// a default header background.
			for (int j = i * perLineItemCount; j < (i + 1) * perLineItemCount
					&& j < count; j++) {
				RoundImageView avatarView = new RoundImageView(context);
				LinearLayout.LayoutParams avatarParams = new LayoutParams(
						AppHelper.dpToPx(context, 20.0F),
						AppHelper.dpToPx(context, 20.0F));
				avatarParams.leftMargin = AppHelper.dpToPx(context, 1.0F);
				avatarParams.rightMargin = AppHelper.dpToPx(context, 1.0F);
				avatarView.setLayoutParams(avatarParams);
				avatarView
						.setBackgroundResource(R.drawable.action_dynamics_chargy_header_default);
				lineView.addView(avatarView);
			}
			avatarsContainer.addView(lineView, lineParams);
		}

	}

	/**
	 * Java runs field initializers right after the super constructor, so this list exists before
	 * initView and before any layout pass reads it.
	 */
	private ArrayList<HashMap<String, Object>> avatarItems = new ArrayList<HashMap<String, Object>>();
}
