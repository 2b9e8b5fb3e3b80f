/*
 * On the single action it receives, it starts a new SearchHomeInitTask; a new task is built each
 * time because an AsyncTask can run only once.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.SingleActionListener;

class SearchHomeRefreshListener implements SingleActionListener
{
    final SearchHomeActivity activity;

    SearchHomeRefreshListener(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
        new SearchHomeInitTask(activity).execute(new Void[0]);
    }
}
