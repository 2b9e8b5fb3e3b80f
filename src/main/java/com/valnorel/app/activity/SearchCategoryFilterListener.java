/*
 * Applies a filter choice on the search screen. It highlights the title, resets paging to page 1
 * and copies the five filter values into the activity's fields. Only when the search box holds
 * text does it run searchBulletinIbd with them.
 */
package com.valnorel.app.activity;

import android.text.TextUtils;

import com.valnorel.app.R;
import com.valnorel.app.module.search.SearchPlanCallback;

class SearchCategoryFilterListener implements SearchPlanCallback {
    final SearchActivity activity;
    
    SearchCategoryFilterListener(SearchActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onFilter(String minPrice, String productType, String maxPrice, String budget, String budgetYear) {
        activity.titleText.setTextColor(activity.getResources().getColor(R.color.green_default));
        // Paging is reset before the search runs, so the search starts from the first page.
        activity.pageNumber = 1;
        activity.minAmount = minPrice;
        activity.stageCode = productType;
        activity.maxAmount = maxPrice;
        activity.minBudget = budget;
        activity.maxBudget = budgetYear;
        if (!TextUtils.isEmpty(activity.searchInput.getText().toString())) {
            activity.searchBulletinIbd(activity.minAmount, activity.stageCode, activity.maxAmount, activity.minBudget, activity.maxBudget, null);
        }
    }
}
