/*
 * Each time the user pulls the list down, starts a background task that reloads the cancelled
 * list.
 */
package com.valnorel.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class HasBeenCancelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HasBeenCancelActivity activity;

    HasBeenCancelRefreshListener(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        (new HasBeenCancelRefreshTask(activity)).execute(new Void[0]);
    }
}
