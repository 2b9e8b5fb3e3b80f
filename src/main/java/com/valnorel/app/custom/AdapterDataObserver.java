/*
 * Forwards both change and invalidation notifications to the pager's dataSetChanged, so the pager
 * handles the two the same way.
 */
package com.valnorel.app.custom;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final VerticalViewPager pager;

    AdapterDataObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
