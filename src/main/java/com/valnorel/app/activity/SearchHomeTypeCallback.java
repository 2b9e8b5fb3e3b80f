/*
 * Applies the plan filter panel's four values to SearchHomeActivity. It hides that panel, resets
 * the more-filter button's arrow and flags whether any value is set. It then refreshes the labels,
 * restarts at page 1, stores the keywords and searches.
 */
package com.valnorel.app.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valnorel.app.R;
import com.valnorel.app.module.home.FourStringCallback;

/**
 * more_filter_callback
 */
class SearchHomeTypeCallback implements FourStringCallback
{
    final SearchHomeActivity activity;

    SearchHomeTypeCallback(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(String keywordG, String keywordH, String keywordA, String keywordB)
    {
        activity.planFilterLayout.hide();
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.arrow_gray_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.moreFilterButton.setCompoundDrawables(null, null, drawable, null);
        // The flag stays false only if all four values are null or empty.
        if (TextUtils.isEmpty(keywordG) && TextUtils.isEmpty(keywordH) && TextUtils.isEmpty(keywordA) && TextUtils.isEmpty(keywordB))
            activity.moreFilterSelected = false;
        else
            activity.moreFilterSelected = true;
        activity.updateFilterTexts();
        activity.pageNumber = 1;
        activity.keywordG = keywordG;
        activity.keywordH = keywordH;
        // The third value goes into keywordB and the fourth into keywordA, the same crosswise
        // storing as the area callback.
        activity.keywordB = keywordA;
        activity.keywordA = keywordB;
        activity.doSearch();
    }
}
