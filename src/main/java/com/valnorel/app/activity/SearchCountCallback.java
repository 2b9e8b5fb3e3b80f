/*
 * Handles the count reply for a tapped bulletin whose permission is 1. A positive count starts a
 * second detail request, whose two callbacks keep a reference back to this object. Zero or less
 * hides the loading view and shows a not-supported toast.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

class SearchCountCallback implements ModuleCallback.SearchCountCallback {

    /**
     * This is the click listener that made the count request; the activity and the bulletin list
     * are reached through it.
     */
    final SearchResultItemClickListener owner;
    final int position;
    final String klass;

    SearchCountCallback(SearchResultItemClickListener owner, int position, String klass) {
        this.owner = owner;
        this.position = position;
        this.klass = klass;
    }

    @Override
    public void onSuccess(int count) {
        // On this path the loading view stays visible, and the detail callbacks hide it later.
        if (count > 0) {
            BusinessManager.getInstance().bulletinModule()
                    .bulletinDetail(true, owner.owner.searchHomeActivity.bulletinType,
                            ((BulletinInfo)owner.bulletins.get(position)).id,
                            new SearchCountDetailCallback(this),
                            new SearchCountDetailErrorCallback(this));
        } else {
            owner.owner.searchHomeActivity.loadingView.setVisibility(View.GONE);

            GlobalStore.getMessageHelper()
                    .showToast(owner.owner.searchHomeActivity.getString(R.string.not_support_detail));
        }
    }
}
