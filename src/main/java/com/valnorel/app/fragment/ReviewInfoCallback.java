/*
 * Takes a loaded review, stores it on the review fragment and renders it. It then caches the
 * review to a local table and records the fragment's current day under a preference key that
 * depends on the period.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseFunction.DataTables;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.ReviewInfo;
import com.valnorel.app.common.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 复盘信息加载成功回调
 * <p>周期值：1=周复盘，其他=月复盘</p>
 */
class ReviewInfoCallback implements ModuleCallback.ReviewCallback {
    final ReviewFragment fragment;
    /**
     * Set by the caller. ReviewTabClickListener's buttons request periods 1 and 2.
     */
    final int period;

    ReviewInfoCallback(ReviewFragment fragment, int period) {
        this.fragment = fragment;
        this.period = period;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        fragment.reviewInfo = reviewInfo;
        fragment.renderReview();
        Map<String, Object> saveData = new HashMap<String, Object>();
        // The review is wrapped in a one-entry map before being written. For example, period 2
        // saves today under key_review_month and writes to the month table.
        saveData.put("key_review_info", fragment.reviewInfo);
        String tableName;
        if (period == 1) {
            Utility.savePreference("key_review_week", fragment.today);
            tableName = DataTables.REVIEW_INFO_WEEK_TABLE;
        } else {
            Utility.savePreference("key_review_month", fragment.today);
            tableName = DataTables.REVIEW_INFO_MONTH_TABLE;
        }
        Utility.writeLocalFile(tableName, saveData);
    }
}
