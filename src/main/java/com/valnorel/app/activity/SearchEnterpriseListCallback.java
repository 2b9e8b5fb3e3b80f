/*
 * Shows a page of enterprise search results. Both loading indicators are stopped first; then a
 * non-empty list gets a new enterprise adapter and a click listener over the same list.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.module.contact.EnterpriseAdapter;

import java.util.List;

class SearchEnterpriseListCallback implements ModuleCallback.EnterpriseListCallback {
    final SearchActivity activity;

    SearchEnterpriseListCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<EnterpriseInfo.Enterprise> param) {
        activity.listView.finishLoad();
        activity.refreshLayout.setRefreshing(false);

        if(param.size() != 0 && param != null) {
            EnterpriseAdapter adapter = new EnterpriseAdapter(activity, param);
            activity.listView.setAdapter(adapter);
            activity.listView.setOnItemClickListener(new SearchEnterpriseItemClickListener(this, param));
        }else{
            // Unlike the contact search, an empty result hides the list container rather than
            // showing it.
            activity.listContainer.setVisibility(View.GONE);
        }
    }
}
