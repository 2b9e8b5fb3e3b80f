/*
 * Replays a past search when a history row is tapped. The row's string fills the input and
 * keywordD, the history layout is hidden, and then doSearch runs. The position indexes
 * searchHistory directly, so the list must match the rows shown, in the same order.
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchHomeActivity searchHomeActivity;

    SearchHistoryItemClickListener(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        searchHomeActivity.searchInput.setText(searchHomeActivity.searchHistory.get(position));
        searchHomeActivity.keywordD = searchHomeActivity.searchHistory.get(position);
        searchHomeActivity.historyLayout.setVisibility(View.GONE);
        searchHomeActivity.doSearch();
    }
}
