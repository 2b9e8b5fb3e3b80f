/*
 * Handles a tap on a province: restyles the two "all" labels, highlights the province, records its
 * code as both provinceCode and defaultCode, and shows its name in summaryText. When city data
 * exists for that code, it fills secondaryGrid with those cities and wires a PlanCityClickListener
 * to them. A later city tap then overwrites provinceCode with the city code, while defaultCode
 * keeps the province's code.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.SelectableListAdapter;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.Utility;

import java.util.List;
import java.util.Map;

/**
 * 规划工程省份点击监听器
 */
class PlanProvinceClickListener implements AdapterView.OnItemClickListener {
    final SearchPlanNewView planView;

    PlanProvinceClickListener(SearchPlanNewView planView) {
        this.planView = planView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        AppLog.logDebug("kk", "---------mProTagPos-------->" + planView.selectedProvince);
        this.planView.provinceAllText.setBackgroundDrawable(planView.context.getResources().getDrawable(R.drawable.bg_nobg_cyan_smallborderradius));
        this.planView.provinceAllText.setTextColor(planView.context.getResources().getColor(R.color.text_dark));
        this.planView.phaseAllText.setBackgroundDrawable(planView.context.getResources().getDrawable(R.drawable.filter_tablayout_title_text_bg));
        this.planView.phaseAllText.setTextColor(planView.context.getResources().getColor(R.color.cyan_tab));
        this.planView.provinceAdapter.setSelectedPosition(pos);
        this.planView.provinceAdapter.notifyDataSetChanged();
        // pos is read from ConstsData's shared province list, so provinceAdapter must show that
        // list in the same order.
        Map<String, String> pro = ConstsData.getInstance().province.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        final String code = pro.get("code");
        String name = pro.get("name");
        this.planView.provinceCode = code;
        this.planView.defaultCode = code;
        this.planView.summaryText.setText(name);
        // A province with no entry in the city map leaves secondaryGrid, its adapter and its
        // listener as they were after the previous pick.
        if (ConstsData.getInstance().city.containsKey(code)) {
            List<Map<String, String>> city = Utility.map2List(ConstsData.getInstance().city.get(code));
            this.planView.secondaryAdapter = new SelectableListAdapter(planView.context, city);
            this.planView.secondaryGrid.setAdapter(this.planView.secondaryAdapter);
            this.planView.secondaryGrid.setVisibility(View.VISIBLE);
            // The listener gets this same city list, so its positions line up with the new
            // adapter.
            planView.secondaryGrid.setOnItemClickListener(new PlanCityClickListener(this, city));
        }
    }
}
