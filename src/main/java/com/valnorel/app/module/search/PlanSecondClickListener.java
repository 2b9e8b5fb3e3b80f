/*
 * Handles a tap in the phase list: selects the row in phaseAdapter, redraws the list, and stores
 * that row's code in planView.phaseCode.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;

import java.util.Map;

/**
 * 规划工程二级点击监听器
 */
class PlanSecondClickListener implements AdapterView.OnItemClickListener {
    final SearchPlanNewView planView;

    PlanSecondClickListener(SearchPlanNewView planView) {
        this.planView = planView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.planView.phaseAdapter.setSelectedPosition(pos);
        this.planView.phaseAdapter.notifyDataSetChanged();
        // projectPhases must be the list behind phaseAdapter, in the same order, for pos to match
        // the tapped row.
        Map<String, String> pro = (Map<String, String>) this.planView.projectPhases.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        this.planView.phaseCode = pro.get("code");
    }
}
