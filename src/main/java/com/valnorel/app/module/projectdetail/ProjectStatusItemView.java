/*
 * Shows one project status as a styled badge with a count of its linked bulletins, and opens those
 * bulletins when tapped. setData stores the status and the list and redraws at once. The view is
 * its own click handler, so drawing and click handling read the same two fields. A click before
 * setData finds the empty default status and a null list and does nothing.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectStatusItemView extends LinearLayout implements
		View.OnClickListener {

	private View rootView;

	private TextView statusView;
	private TextView countView;

	/**
	 * Bulletins linked to the status; null and empty lists are treated alike, hiding the count and
	 * ignoring clicks.
	 */
	private List<BulletinInfo> bulletins;
	/**
	 * Starts empty rather than null so the equals calls work before setData; setData must not be
	 * given a null status.
	 */
	private String status = "";

	public ProjectStatusItemView(Context context) {
		super(context);
		initView(context);
	}

	public ProjectStatusItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ProjectStatusItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 设置数据
	 */
	public void setData(int index, String status, List<BulletinInfo> bulletins) {
		this.status = status;
		this.bulletins = bulletins;
		refreshView();
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored for PROJECT_CODE_1, which is also drawn grey with no count.
		if (status.equals(ProjectCodes.PROJECT_CODE_1)) {
			return;
		}
		if (bulletins == null || bulletins.isEmpty()) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Type", status);
		// Two or more bulletins open the list page with the whole list under "BulletinList".
		// Exactly one opens the detail page with that item under "Bulletin". Both maps carry the
		// status under "Type".
		if (bulletins.size() > 1) {// 多条(显示列表页)
			map.put("BulletinList", bulletins);
			GlobalStore.getPageHelper().openPage(
					Define.KEY_PAGEID.PAGE_BULLETIN_LIST, map);
		} else {// 单条(显示详情页)
			map.put("Bulletin", bulletins.get(0));
			GlobalStore.getPageHelper().openPage(
					Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL, map);
		}
	}

	private void initView(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.view_bid_project_status_item, this);

		countView = (TextView) rootView
				.findViewById(R.id.tv_view_bid_project_status_item_count);
		statusView = (TextView) rootView
				.findViewById(R.id.tv_view_bid_project_status_item);

		setOnClickListener(this);
	}

	private void refreshView() {
		// PROJECT_CODE_1 gets the grey2 circle, PROJECT_CODE_5 the grey1 circle, and every other
		// code the red circle with blue text.
		if (status.equals(ProjectCodes.PROJECT_CODE_1)) {
			statusView.setBackgroundResource(R.drawable.shape_bid_project_status_circle_part_grey2);
			statusView.setTextColor(getContext().getResources().getColor(
					R.color.bg_project_status_text_grey));
		} else if (status.equals(ProjectCodes.PROJECT_CODE_5)) {
			statusView.setBackgroundResource(R.drawable.shape_bid_project_status_circle_part_grey1);
			statusView.setTextColor(getContext().getResources().getColor(
					R.color.bg_app_content_txt_gray));
		} else {
			statusView.setBackgroundResource(R.drawable.shape_bid_project_status_circle_part_red);
			statusView.setTextColor(getContext().getResources().getColor(
					R.color.bg_app_content_txt_blue));
		}
		// The label is the string resource AppHelper picks for the status code.
		int  res = AppHelper.getStatusColorRes(status);
		statusView.setText(res);
		if (status.equals(ProjectCodes.PROJECT_CODE_1)) {
			countView.setVisibility(View.GONE);
		} else if (bulletins == null || bulletins.size() <= 1) {
			countView.setVisibility(View.GONE);
		} else {
			countView.setVisibility(View.VISIBLE);
			String text = bulletins.size() + "";
			int count = bulletins.size();
			if (count > 9) {
				text = "9+";
			}
			countView.setText(text);
		}
	}
}
