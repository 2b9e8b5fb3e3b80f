/*
 * Applies a chosen type to SearchHomeActivity. It hides the type panel, resets the arrow and sets
 * the type flag. It takes the type code as searchType and derives sourceTag from it. Finally it
 * stores the map as filterParams, restarts at page 1 and searches.
 */
package com.valnorel.app.activity;

import android.graphics.drawable.Drawable;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.module.home.TypeSelectCallback;

import java.util.Map;

/**
 * klass_select_callback
 */
class SearchHomeKlassCallback implements TypeSelectCallback
{
    final SearchHomeActivity activity;

    SearchHomeKlassCallback(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(Map<String, String> result)
    {
        activity.typeLayout.hide();
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.arrow_gray_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.typeFilterButton.setCompoundDrawables(null, null, drawable, null);
        // A result with an empty code clears the flag but still replaces searchType with that
        // empty code.
        if (result != null && result.get("code").length() > 0)
            activity.typeSelected = true;
        else
            activity.typeSelected = false;
        // For a null result searchType keeps its previous value, and sourceTag is derived from
        // that old value.
        if (result != null)
            activity.searchType = (String) result.get("code");
        // PROJECT_CODE_1 gives "bulletin", PROJECT_CODE_3 "bulletinwin", PROJECT_CODE_4 "abd",
        // DEFAULT_CODE "ibd", and any other code "". The first three are the strings the bulletin
        // detail callbacks test to pick a page.
        if (activity.searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_1))
            activity.sourceTag = "bulletin";
        else if (activity.searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3))
            activity.sourceTag = "bulletinwin";
        else if (activity.searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4))
            activity.sourceTag = "abd";
        else if (activity.searchType.equalsIgnoreCase(ProjectCodes.DEFAULT_CODE))
            activity.sourceTag = "ibd";
        else
            activity.sourceTag = "";
        AppLog.logDebug("ff", "=====m_klass====>" + activity.searchType);
        activity.updateFilterTexts();
        // filterParams becomes null here when result is null.
        activity.filterParams = result;
        activity.pageNumber = 1;
        activity.doSearch();
    }
}
