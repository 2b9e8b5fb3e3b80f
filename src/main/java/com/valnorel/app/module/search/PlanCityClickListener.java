/*
 * Handles a tap on a city listed after a province was picked: highlights the city in
 * secondaryAdapter and overwrites planView.provinceCode with the city's code, so the city code
 * replaces the province code.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppLog;

import java.util.List;
import java.util.Map;

/**
 * 规划工程城市点击监听器
 */
class PlanCityClickListener implements AdapterView.OnItemClickListener {
    final PlanProvinceClickListener provinceListener;
    /**
     * The same city list PlanProvinceClickListener handed to the adapter, so a tapped position
     * maps to the row shown.
     */
    final List city;

    PlanCityClickListener(PlanProvinceClickListener provinceListener, List city) {
        this.provinceListener = provinceListener;
        this.city = city;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Returns phaseAllText to the plain bordered style with dark text, undoing the highlighted
        // style PlanProvinceClickListener gave it.
        provinceListener.planView.phaseAllText.setBackgroundDrawable(provinceListener.planView.context.getResources().getDrawable(R.drawable.bg_nobg_cyan_smallborderradius));
        provinceListener.planView.phaseAllText.setTextColor(provinceListener.planView.context.getResources().getColor(R.color.text_dark));
        provinceListener.planView.secondaryAdapter.setSelectedPosition(pos);
        provinceListener.planView.secondaryAdapter.notifyDataSetChanged();
        Map<String, String> pro = (Map<String, String>) city.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        provinceListener.planView.provinceCode = pro.get("code");
    }
}
