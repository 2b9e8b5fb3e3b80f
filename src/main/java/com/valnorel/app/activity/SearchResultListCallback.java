/*
 * Fills the paged search result list after a list request succeeds, with pageNumber counting the
 * pages received. A reply while pageNumber is 1 drops the old adapter and builds a new one, and
 * every non-empty reply increments pageNumber. Later pages go to the existing adapter through
 * setBulletins only while the module reports that more can load; otherwise the list switches to
 * its no-more-results state. An empty reply shows contentLayout instead and leaves pageNumber
 * unchanged.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.adapter.BulletinAdapter;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class SearchResultListCallback implements
        ModuleCallback.BulletinListCallback {

    final SearchHomeActivity searchHomeActivity;

    SearchResultListCallback(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    public void onSuccess(List<BulletinInfo> bulletins) {
        searchHomeActivity.filterBar.setVisibility(View.VISIBLE);
        searchHomeActivity.refreshLayout.setRefreshing(false);
        searchHomeActivity.loadingView.setVisibility(View.GONE);

        searchHomeActivity.hideSoftInput();

        if (bulletins.size() == 0) {
            searchHomeActivity.contentLayout.setVisibility(View.VISIBLE);
            searchHomeActivity.refreshLayout.setVisibility(View.GONE);
        } else {
            searchHomeActivity.contentLayout.setVisibility(View.GONE);
            searchHomeActivity.refreshLayout.setVisibility(View.VISIBLE);

            // Example: the first search, with pageNumber at 1, builds a fresh BulletinAdapter and
            // leaves pageNumber at 2, so the next reply takes the else branch below.
            if (searchHomeActivity.pageNumber == 1) {
                searchHomeActivity.areaAdapter = null;
            }

            // The increment comes before the adapter check, so a first page is recognised only by
            // the adapter having been nulled just above.
            searchHomeActivity.pageNumber++;

            searchHomeActivity.notLoginMarkLayout.setVisibility(View.GONE);
            searchHomeActivity.singleLayout.setVisibility(View.GONE);
            searchHomeActivity.refreshLayout.setVisibility(View.VISIBLE);

            if (searchHomeActivity.areaAdapter == null) {
                searchHomeActivity.areaAdapter = new BulletinAdapter(searchHomeActivity,
                        bulletins, searchHomeActivity.searchType, searchHomeActivity.keywordC);
                searchHomeActivity.resultList.setAdapter(searchHomeActivity.areaAdapter);
            } else {
                // When this returns false, the reply's bulletins are not handed to the adapter and
                // further loading is switched off.
                if (BusinessManager.getInstance().bulletinModule().canLoadHomeSearchBulletin()) {
                    searchHomeActivity.resultList.finishLoad();
                    searchHomeActivity.areaAdapter.setBulletins(bulletins);
                } else {
                    searchHomeActivity.resultList.setNoMoreResult();
                    searchHomeActivity.resultList.setCanLoad(false);
                }
            }

            // A new listener is attached on every non-empty reply, so taps then index this reply's
            // list.
            searchHomeActivity.resultList.setOnItemClickListener(new SearchResultItemClickListener(this,
                    bulletins));
        }
    }
}
