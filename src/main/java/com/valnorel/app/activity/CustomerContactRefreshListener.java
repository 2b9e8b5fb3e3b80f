/*
 * On each swipe-to-refresh gesture, starts a new ContactLoadTask for the activity with no
 * arguments.
 */
package com.valnorel.app.activity;

class CustomerContactRefreshListener
        implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{
    CustomerContactRefreshListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onRefresh()
    {
         new ContactLoadTask(activity).execute(new Void[0]);
    }

    final CustomerContactActivity activity;
}
