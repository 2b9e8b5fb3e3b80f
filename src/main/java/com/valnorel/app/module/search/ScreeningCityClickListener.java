/*
 * Handles a tap on a city listed under the picked province: highlights it in secondaryAdapter and
 * replaces screeningView.provinceCode with the city's code.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppLog;

import java.util.List;
import java.util.Map;

/**
 * 筛选城市点击监听器
 */
class ScreeningCityClickListener implements AdapterView.OnItemClickListener {
    final ScreeningProvinceClickListener provinceListener;
    /**
     * The same city list ScreeningProvinceClickListener gave to the adapter, so positions match
     * the rows shown.
     */
    final List city;

    ScreeningCityClickListener(ScreeningProvinceClickListener provinceListener, List city) {
        this.provinceListener = provinceListener;
        this.city = city;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Puts provinceTab back to the plain bordered style with dark text, reversing the
        // highlighted style ScreeningProvinceClickListener gave it.
        provinceListener.screeningView.provinceTab.setBackgroundDrawable(provinceListener.screeningView.context.getResources().getDrawable(R.drawable.bg_nobg_cyan_smallborderradius));
        provinceListener.screeningView.provinceTab.setTextColor(provinceListener.screeningView.context.getResources().getColor(R.color.text_dark));
        provinceListener.screeningView.secondaryAdapter.setSelectedPosition(pos);
        provinceListener.screeningView.secondaryAdapter.notifyDataSetChanged();
        // Each entry is a map read through its code and name keys.
        Map<String, String> pro = (Map<String, String>) city.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        provinceListener.screeningView.provinceCode = pro.get("code");
    }
}
