/*
 * Applies the more-filter panel's four values to SearchHomeActivity. It hides the panel, turns the
 * button arrow back down and flags whether any value is set. Then it refreshes the filter labels,
 * restarts at page 1, stores the keywords and runs a new search.
 */
package com.valnorel.app.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.module.home.FilterCallback;

/**
 * more_filter_callback
 */
class SearchHomeAreaCallback implements FilterCallback
{
    final SearchHomeActivity activity;

    SearchHomeAreaCallback(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(String keywordE, String keywordF, String keywordA, String keywordB)
    {
        activity.moreFilterLayout.hide();
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.arrow_gray_down);
        // A drawable given to setCompoundDrawables needs bounds or it is not drawn; its minimum
        // size is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.moreFilterButton.setCompoundDrawables(null, null, drawable, null);
        // The flag is false only when all four values are null or empty.
        if (TextUtils.isEmpty(keywordE) && TextUtils.isEmpty(keywordF) && TextUtils.isEmpty(keywordA) && TextUtils.isEmpty(keywordB))
            activity.moreFilterSelected = false;
        else
            activity.moreFilterSelected = true;
        activity.updateFilterTexts();
        // Reset before doSearch so the new filter loads from the first page.
        activity.pageNumber = 1;
        activity.keywordE = keywordE;
        // For the PROJECT_CODE_3 search type the second value goes into keywordC and keywordF is
        // cleared; for any other type it is the reverse, so only one of the two holds the value.
        if (activity.searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3))
        {
            activity.keywordC = keywordF;
            activity.keywordF = "";
        } else
        {
            activity.keywordF = keywordF;
            activity.keywordC = "";
        }
        // The queries send keywordA as the end date and keywordB as the start date.
        activity.keywordA = keywordB;
        activity.keywordB = keywordA;
        activity.doSearch();
    }
}
