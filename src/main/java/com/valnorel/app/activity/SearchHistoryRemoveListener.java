/*
 * When a history item is clicked, removes that keyword from the activity's history list and
 * redraws the history items.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.search.HistoryCallback;

class SearchHistoryRemoveListener implements HistoryCallback {
    final SearchActivity activity;
    
    SearchHistoryRemoveListener(SearchActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(String keyword) {
        activity.historyList.remove(keyword);
        activity.refreshHistoryItems();
    }
}
