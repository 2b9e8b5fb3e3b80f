/*
 * Fills up to three ProjectStatusItemView slots from a map of BulletinInfo lists keyed by project
 * code. setData checks which of five codes are present and assigns them by a fixed priority. The
 * first slot always receives a setData call. The second and third slots show codes 2 and 5 when
 * present and are made invisible otherwise. Each slot gets the status type together with its code
 * and that code's list.
 */
package com.valnorel.app.module.projectdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.List;
import java.util.Map;

public class ProjectDetailStatus extends LinearLayout {

	private ProjectStatusItemView firstStatusView;
	private ProjectStatusItemView secondStatusView;
	private ProjectStatusItemView thirdStatusView;
	
	private View contentView;
	
	private int statusType;
	/**
	 * Package-private, and replaced on every setData call.
	 */
	Map<String, List<BulletinInfo>> statusMap;
	
	/**
	 * statusMap must not be null, because its key set is logged before any check.
	 */
	public void setData(int statusType, Map<String, List<BulletinInfo>> statusMap) {
		this.statusType = statusType;
		this.statusMap = statusMap;
		
		boolean has1, has2, has3, has4, has5;
		Log.d("ProjectDetailStatus:", this.statusMap.keySet().toString());
		has1 = this.statusMap.containsKey(ProjectCodes.PROJECT_CODE_1);
		has2 = this.statusMap.containsKey(ProjectCodes.PROJECT_CODE_2);
		has3 = this.statusMap.containsKey(ProjectCodes.PROJECT_CODE_3);
		has4 = this.statusMap.containsKey(ProjectCodes.PROJECT_CODE_4);
		has5 = this.statusMap.containsKey(ProjectCodes.PROJECT_CODE_5);
		
		// First-slot priority is code 3, then code 4, then code 1. With none of them, the slot
		// still receives code 1 with a null list. For example, a map holding codes 1 and 4 shows
		// code 4 here, and code 1 appears in no slot.
		if (has3) {
			firstStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_3, this.statusMap.get(ProjectCodes.PROJECT_CODE_3));
		} else if (has4) {
			firstStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_4, this.statusMap.get(ProjectCodes.PROJECT_CODE_4));
		} else if (has1) {
			firstStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_1, this.statusMap.get(ProjectCodes.PROJECT_CODE_1));
		} else {
			firstStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_1, null);
		}
		
		// Codes 2 and 5 fill the later slots in that order. Both present gives second=2 and
		// third=5. Only 5 gives second=5 with the third slot hidden. Neither hides both slots.
		if (!(has2 || has5)) {
			// INVISIBLE, unlike GONE, keeps the slot's space in the layout.
			secondStatusView.setVisibility(INVISIBLE);
			thirdStatusView.setVisibility(INVISIBLE);
		} else if (has2) {
			secondStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_2, this.statusMap.get(ProjectCodes.PROJECT_CODE_2));
			if (has5) {
				thirdStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_5, this.statusMap.get(ProjectCodes.PROJECT_CODE_5));
			} else {
				thirdStatusView.setVisibility(INVISIBLE);
			}
		} else {
			secondStatusView.setData(this.statusType, ProjectCodes.PROJECT_CODE_5, this.statusMap.get(ProjectCodes.PROJECT_CODE_5));
			thirdStatusView.setVisibility(INVISIBLE);
		}
		
	}
	
	public ProjectDetailStatus(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ProjectDetailStatus(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ProjectDetailStatus(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		contentView = LayoutInflater.from(context).inflate(R.layout.project_detail_status, this);
		
		firstStatusView = (ProjectStatusItemView) contentView.findViewById(R.id.project_detail_first_status);
		secondStatusView = (ProjectStatusItemView) contentView.findViewById(R.id.project_detail_second_status);
		thirdStatusView = (ProjectStatusItemView) contentView.findViewById(R.id.project_detail_third_status);
	}

}
