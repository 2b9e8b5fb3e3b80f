/*
 * Shows a page of contact search results. It stops both the refresh and load-more indicators, then
 * either binds a new contact adapter and a click listener over the same list, or shows the list
 * container when the list is empty.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.module.contact.ContactCheckAdapter;

import java.util.List;

class SearchContactListCallback implements ModuleCallback.ContactListCallback {
    final SearchActivity activity;

    SearchContactListCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ContactInfo.Contact> param) {
        activity.refreshLayout.setRefreshing(false);
        activity.listView.finishLoad();
        if(param.size() != 0 && param != null) {
            // A fresh adapter replaces any earlier one, so results are not appended.
            ContactCheckAdapter adapter = new ContactCheckAdapter(activity, param);
            activity.listView.setAdapter(adapter);
            activity.listView.setOnItemClickListener(new SearchContactItemClickListener(this, param));
        }else{
            activity.listContainer.setVisibility(View.VISIBLE);
        }
    }
}
