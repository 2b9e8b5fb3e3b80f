/*
 * Handles a tap in the engineering-type list: marks the tapped row as selected in
 * engineeringAdapter, redraws the list, and stores that row's code in planView.engineeringCode.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;

import java.util.Map;

/**
 * 规划工程分类点击监听器
 */
class PlanCategoryClickListener implements AdapterView.OnItemClickListener {
    final SearchPlanNewView planView;

    PlanCategoryClickListener(SearchPlanNewView planView) {
        this.planView = planView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.planView.engineeringAdapter.setSelectedPosition(pos);
        this.planView.engineeringAdapter.notifyDataSetChanged();
        // pos indexes engineeringTypes directly, so that list must be the one behind
        // engineeringAdapter, in the same order.
        Map<String, String> pro = (Map<String, String>) this.planView.engineeringTypes.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        this.planView.engineeringCode = pro.get("code");
    }
}
