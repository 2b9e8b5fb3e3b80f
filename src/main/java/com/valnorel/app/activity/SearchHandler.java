/*
 * Handles UI messages for the search screen. Every message first hides the history, the dropdown
 * and the list container, then msg.what decides the rest. Codes 110, 113, 114 and 118 each hide
 * one filter view, show the filter toggle and reset the arrow icon; 119 only resets the arrow; 0,
 * 1 and 2 change the screening view's extra field. Any other code gets only the three hides.
 */
package com.valnorel.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valnorel.app.R;

class SearchHandler extends Handler {
    final SearchActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds it, so it
     * must be built on the main thread to touch views.
     */
    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // These three hides run for every code, including 0, 1 and 2, which otherwise only change
        // the screening view.
        activity.historyLayout.setVisibility(View.GONE);
        activity.dropdownMenu.setVisibility(View.GONE);
        activity.listContainer.setVisibility(View.GONE);
        switch (msg.what) {
            case 110:
                activity.screeningView.hide();
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                if (activity.dropdownMenu.isShown())
                    activity.dropdownMenu.setVisibility(View.GONE);
                break;
            case 114:
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                activity.taskView.hide();
                break;
            case 113:
                activity.planNewView.hide();
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                break;
            case 118:
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                activity.contactView.hide();
                break;
            case 119:
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                break;
            // 0 (tender search) shows the bidder field; 1 and 2 (won-bid, abandoned) hide it.
            case 1:
                activity.screeningView.hideExtra();
                break;
            case 2:
                activity.screeningView.hideExtra();
                break;
            case 0:
                activity.screeningView.showExtra();
                break;
            default:
                break;
        }
    }
}
