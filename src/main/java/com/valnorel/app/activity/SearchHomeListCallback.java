/*
 * After a list request succeeds, shows the filter bar, stops refreshing, hides the loading view
 * and closes the keyboard. An empty reply shows contentLayout and hides the list. Otherwise only
 * the first bulletin goes into singleLayout with the activity's searchType, and notLoginMarkLayout
 * appears with the bottom prompt image, while the refresh list ends up hidden.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class SearchHomeListCallback implements
        ModuleCallback.BulletinListCallback {

    final SearchHomeActivity searchHomeActivity;

    SearchHomeListCallback(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    public void onSuccess(List<BulletinInfo> bulletins) {
        searchHomeActivity.filterBar.setVisibility(View.VISIBLE);
        searchHomeActivity.refreshLayout.setRefreshing(false);
        searchHomeActivity.loadingView.setVisibility(View.GONE);

        searchHomeActivity.hideSoftInput();

        // size() is called with no null check, so the reply list must not be null.
        if (bulletins.size() == 0) {
            searchHomeActivity.contentLayout.setVisibility(View.VISIBLE);
            searchHomeActivity.refreshLayout.setVisibility(View.GONE);
        } else {
            searchHomeActivity.contentLayout.setVisibility(View.GONE);
            searchHomeActivity.refreshLayout.setVisibility(View.VISIBLE);

            searchHomeActivity.refreshLayout.setVisibility(View.GONE);

            // Only index 0 is displayed; any further bulletins in the reply are not shown.
            searchHomeActivity.singleLayout.setData(bulletins.get(0),
                    searchHomeActivity.searchType);
            searchHomeActivity.singleLayout.setVisibility(View.VISIBLE);
            searchHomeActivity.notLoginMarkLayout.setVisibility(View.VISIBLE);
            searchHomeActivity.notLoginMarkLayout.setBackImage(R.drawable.search_bottom_prompt);
        }
    }
}
