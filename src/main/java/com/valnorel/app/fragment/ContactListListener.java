/*
 * Two-callback contract that ContactListActions implements for its select-all and collect-selected
 * actions.
 */
package com.valnorel.app.fragment;

public interface ContactListListener {
    void onRefresh();
    void onLoadMore();
}
