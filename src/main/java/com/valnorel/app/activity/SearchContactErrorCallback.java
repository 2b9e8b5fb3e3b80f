/*
 * On a contact search error, only stops the pull-to-refresh spinner; the error code is ignored and
 * the list is left unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class SearchContactErrorCallback implements ModuleCallback.ErrorCallback {
    final SearchActivity activity;

    SearchContactErrorCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.refreshLayout.setRefreshing(false);
    }
}
