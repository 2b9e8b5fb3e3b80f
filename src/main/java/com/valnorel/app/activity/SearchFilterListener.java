/*
 * Applies a bulletin filter. It highlights the title, resets paging to page 1, stores the region,
 * industry, stage and date range, and picks bulletinType from the filter label's current text.
 * When the search box is not empty, it runs searchBulletin2 with the typed keyword.
 */
package com.valnorel.app.activity;

import android.text.TextUtils;

import com.valnorel.app.R;
import com.valnorel.app.module.search.ScreeningCallback;

class SearchFilterListener implements ScreeningCallback {
    final SearchActivity activity;

    SearchFilterListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilter(String region, String industry, String period, String startTime, String handover) {
        activity.titleText.setTextColor(activity.getResources().getColor(R.color.green_default));
        activity.pageNumber = 1;
        activity.regionCode = region;
        activity.industryCode = industry;
        // period is stored in stageCode, startTime in startDate and handover in endDate.
        activity.stageCode = period;
        activity.startDate = startTime;
        activity.endDate = handover;

        // The label is compared case-insensitively with three string resources; if none match,
        // bulletinType keeps its previous value.
        if (activity.filterLabel.getText().toString().equalsIgnoreCase(activity.getString(R.string.tv_filter_tenderList))) {
            activity.bulletinType = "bulletin";
        } else if (activity.filterLabel.getText().toString().equalsIgnoreCase(activity.getString(R.string.tv_filter_bidList))) {
            activity.bulletinType = "bulletinwin";
        } else if (activity.filterLabel.getText().toString().equalsIgnoreCase(activity.getString(R.string.tv_InvalidList))) {
            activity.bulletinType = "abd";
        }

        if (!TextUtils.isEmpty(activity.searchInput.getText().toString())) {
            activity.searchBulletin2(activity.bulletinType, activity.startDate, activity.endDate, activity.stageCode, activity.industryCode, activity.regionCode, activity.searchInput.getText().toString(), null);
        }
    }
}
