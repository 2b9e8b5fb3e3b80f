/*
 * Swipe-refresh listener that starts a new RefreshContactsTask for the load task's fragment on
 * each refresh. It keeps the LoadContactsTask only to reach that fragment.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ContactRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LoadContactsTask loadTask;

    ContactRefreshListener(LoadContactsTask hostTask) {
        this.loadTask = hostTask;
    }

    @Override
    public void onRefresh() {
        new RefreshContactsTask(loadTask.contactFragment).execute();
    }
}
