/*
 * Handles a tap in the progress list: selects the row in progressAdapter, redraws the list, and
 * keeps the row's code in taskView.progressCode.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 进度点击监听器
 */
class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final SearchTaskView taskView;

    TaskItemClickListener(SearchTaskView taskView) {
        this.taskView = taskView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.taskView.progressAdapter.setSelectedPosition(pos);
        this.taskView.progressAdapter.notifyDataSetChanged();
        // progressItems must back progressAdapter in the same order so pos picks the tapped row.
        Map<String, String> pro = (Map<String, String>) this.taskView.progressItems.get(pos);
        this.taskView.progressCode = pro.get("code");
    }
}
