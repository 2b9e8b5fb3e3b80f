/*
 * Applies a task filter. It highlights the title, resets paging to page 1, and stores the region,
 * the period range and the amount range. Then it maps the activity's pageType to the first
 * argument of searchTask2.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.module.search.TaskCallback;

class SearchTypeFilterListener implements TaskCallback {
    final SearchActivity activity;
    
    SearchTypeFilterListener(SearchActivity activity){
        this.activity = activity;
    }
    

    @Override
    public void onFilter(String regionCode, String startPeriod, String endPeriod, String minProjectTime, String maxProjectTime) {
        activity.titleText.setTextColor(activity.getResources().getColor(R.color.green_default));
        activity.pageNumber = 1;
        activity.code = regionCode;
        activity.periodStart = startPeriod;
        activity.periodEnd = endPeriod;
        // minProjectTime and maxProjectTime are stored in minTaskAmount and maxTaskAmount.
        activity.minTaskAmount = minProjectTime;
        activity.maxTaskAmount = maxProjectTime;
        // pageType values 114, 115, 116 and 117 map to 1, 2, 3 and 4. Any other pageType stores
        // the filter but runs no search; for example, 118 leaves the results unchanged.
        switch (activity.pageType) {
            case 114:
                activity.searchTask2(1, activity.code, activity.periodStart, activity.periodEnd, activity.minTaskAmount, activity.maxTaskAmount, null);
                break;
            case 115:
                activity.searchTask2(2, activity.code, activity.periodStart, activity.periodEnd, activity.minTaskAmount, activity.maxTaskAmount, null);
                break;
            case 116:
                activity.searchTask2(3, activity.code, activity.periodStart, activity.periodEnd, activity.minTaskAmount, activity.maxTaskAmount, null);
                break;
            case 117:
                activity.searchTask2(4, activity.code, activity.periodStart, activity.periodEnd, activity.minTaskAmount, activity.maxTaskAmount, null);
                break;
            default:
                break;
        }
    }
}
