/*
 * Handles messages for SearchHomeActivity: every message hides the history panel, and message 0
 * also turns the refresh spinner on.
 */
package com.valnorel.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchHomeHandler extends Handler
{
    final SearchHomeActivity activity;

    SearchHomeHandler(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        activity.historyLayout.setVisibility(View.GONE);
        switch (msg.what)
        {
            // Other message codes only hide the history panel.
            case 0:
                activity.refreshLayout.setRefreshing(true);
                break;
            default:
                break;
        }
    }
}
