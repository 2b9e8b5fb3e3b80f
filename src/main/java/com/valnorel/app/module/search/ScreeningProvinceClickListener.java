/*
 * Handles a tap on a province in the screening view: restyles allMethodText and provinceTab,
 * highlights the province, stores its code in provinceCode and defaultCode, and shows its name in
 * summaryText. When the city map has that code, it loads the cities into secondaryGrid with a
 * ScreeningCityClickListener. A later city tap replaces provinceCode with the city code, while
 * defaultCode keeps the province's code.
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
 * 筛选省份点击监听器
 */
class ScreeningProvinceClickListener implements AdapterView.OnItemClickListener {
    final SearchScreeningView screeningView;

    ScreeningProvinceClickListener(SearchScreeningView screeningView) {
        this.screeningView = screeningView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        AppLog.logDebug("kk", "---------mProTagPos-------->" + screeningView.lastSelected);
        this.screeningView.allMethodText.setBackgroundDrawable(screeningView.context.getResources().getDrawable(R.drawable.bg_nobg_cyan_smallborderradius));
        this.screeningView.allMethodText.setTextColor(screeningView.context.getResources().getColor(R.color.text_dark));
        // provinceTab gets the highlighted tab style here; a city tap switches it back to the
        // plain one.
        this.screeningView.provinceTab.setBackgroundDrawable(screeningView.context.getResources().getDrawable(R.drawable.filter_tablayout_title_text_bg));
        this.screeningView.provinceTab.setTextColor(screeningView.context.getResources().getColor(R.color.cyan_tab));
        this.screeningView.provinceAdapter.setSelectedPosition(pos);
        this.screeningView.provinceAdapter.notifyDataSetChanged();
        // pos indexes ConstsData's shared province list, which provinceAdapter must show in the
        // same order.
        Map<String, String> pro = ConstsData.getInstance().province.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        final String code = pro.get("code");
        String name = pro.get("name");
        this.screeningView.provinceCode = code;
        this.screeningView.defaultCode = code;
        this.screeningView.summaryText.setText(name);
        // With no city entry for this code, the grid, adapter and listener from the previous pick
        // stay unchanged.
        if (ConstsData.getInstance().city.containsKey(code)) {
            List<Map<String, String>> city = Utility.map2List(ConstsData.getInstance().city.get(code));
            this.screeningView.secondaryAdapter = new SelectableListAdapter(screeningView.context, city);
            this.screeningView.secondaryGrid.setAdapter(this.screeningView.secondaryAdapter);
            this.screeningView.secondaryGrid.setVisibility(View.VISIBLE);
            // Passing the same city list keeps the listener's positions in step with the new
            // adapter.
            screeningView.secondaryGrid.setOnItemClickListener(new ScreeningCityClickListener(this, city));
        }
    }
}
