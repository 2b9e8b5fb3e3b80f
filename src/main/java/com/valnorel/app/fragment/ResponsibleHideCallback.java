/*
 * On a data refresh, hides the ResponsibleFragment filter layout if it is shown and clears the
 * static filterVisible flag, which is shared by all ResponsibleFragment instances.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.adapter.OnDataRefreshListener;

class ResponsibleHideCallback implements OnDataRefreshListener {

    final ResponsibleFragment fragment;

    ResponsibleHideCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.filterLayout.isShown()) {
            fragment.filterLayout.setVisibility(View.GONE);
            ResponsibleFragment.filterVisible = false;
        }
    }

}
