/*
 * Applies a chosen area to SearchHomeActivity. It hides the area panel, turns the arrow down, and
 * sets the area flag and label. It then restarts at page 1, stores the area map and its code as
 * location, and searches.
 */
package com.valnorel.app.activity;

import android.graphics.drawable.Drawable;

import com.valnorel.app.R;
import com.valnorel.app.module.home.AreaSelectCallback;

import java.util.Map;

/**
 * area_select_callback
 */
class SearchHomeFilterCallback implements AreaSelectCallback
{
    final SearchHomeActivity activity;

    SearchHomeFilterCallback(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(Map<String, String> result)
    {
        activity.areaLayout.hide();
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.arrow_gray_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.areaFilterButton.setCompoundDrawables(null, null, drawable, null);
        // An empty "code" counts as no area, and the button text is then left as it was.
        if (result != null && result.get("code").length() > 0)
        {
            activity.areaSelected = true;
            activity.areaFilterButton.setText(result.get("name"));
        } else
            activity.areaSelected = false;
        activity.updateFilterTexts();
        activity.pageNumber = 1;
        activity.areaParams = result;
        // For a null result areaParams becomes null, but location keeps its previous value.
        if (result != null)
            activity.location = (String) activity.areaParams.get("code");
        activity.doSearch();
    }
}
