/*
 * Handles one page of bulletin search results. It first settles the refresh or load-more state,
 * using pageNumber to tell a first page from a later one and comparing the result size with the
 * previous size kept in pageOffset; then it advances pageNumber. A non-empty list either builds an
 * adapter, whose last argument depends on the bulletin type, or replaces the existing adapter's
 * data, and item clicks are rebound to the new list. An empty list shows the list container.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.adapter.BulletinListAdapter;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class SearchBulletinListCallback implements ModuleCallback.BulletinListCallback {
    final SearchActivity activity;
    final String type;

    SearchBulletinListCallback(SearchActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(List<BulletinInfo> param) {

        if (activity.pageNumber == 1) {
            activity.refreshLayout.setRefreshing(false);
        } else {
            // For example, a later page returning 20 items after a previous size of 20 is treated
            // as no more results, while 12 items would just finish the load.
            if (activity.pageOffset == param.size()) {
                activity.listView.setNoMoreResult();
                activity.listView.setCanLoad(false);
            } else {
                activity.listView.finishLoad();
            }
        }
        activity.pageOffset = param.size();
        activity.pageNumber++;
        if (param != null && param.size() != 0) {
            if (activity.bulletinAdapter == null) {
                if (type.equalsIgnoreCase("bulletin")) {
                    activity.bulletinAdapter = new BulletinListAdapter<BulletinInfo>(activity, param, R.layout.adapter_new_bidlist_item, 0);
                } else if (type.equalsIgnoreCase("bulletinwin")) {
                    activity.bulletinAdapter = new BulletinListAdapter<BulletinInfo>(activity, param, R.layout.adapter_new_bidlist_item, 1);
                } else if (type.equalsIgnoreCase("abd")) {
                    activity.bulletinAdapter = new BulletinListAdapter<BulletinInfo>(activity, param, R.layout.adapter_new_bidlist_item, 2);
                }
                activity.listView.setAdapter(activity.bulletinAdapter);
            } else {
                activity.bulletinAdapter.setData(param);
            }
            activity.listView.setOnItemClickListener(new BulletinItemClickListener(this, param));
        } else {
            activity.listContainer.setVisibility(View.VISIBLE);
        }
        activity.refreshLayout.setRefreshing(false);
    }
}
