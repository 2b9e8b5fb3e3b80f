/*
 * On an enterprise search error, only stops the pull-to-refresh spinner; the error code is
 * ignored.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class SearchEnterpriseErrorCallback implements ModuleCallback.ErrorCallback {
    final SearchActivity activity;
    
    SearchEnterpriseErrorCallback(SearchActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onError(int errorCode) {
        activity.refreshLayout.setRefreshing(false);
    }
}
