/*
 * Handles a tap in the method list: selects the row in methodAdapter, redraws the list, and saves
 * the row's code in screeningView.secondaryCode.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.AppLog;

import java.util.Map;

/**
 * 招标方法点击监听器
 */
class ScreeningItemClickListener implements AdapterView.OnItemClickListener {
    final SearchScreeningView screeningView;

    ScreeningItemClickListener(SearchScreeningView screeningView) {
        this.screeningView = screeningView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.screeningView.methodAdapter.setSelectedPosition(pos);
        this.screeningView.methodAdapter.notifyDataSetChanged();
        // methods must be the list behind methodAdapter, in the same order, so pos picks the row
        // that was tapped.
        Map<String, String> pro = (Map<String, String>) this.screeningView.methods.get(pos);
        AppLog.logDebug("kk", "----code---->" + pro.get("code") + "---name-->" + pro.get("name"));
        this.screeningView.secondaryCode = pro.get("code");
    }
}
