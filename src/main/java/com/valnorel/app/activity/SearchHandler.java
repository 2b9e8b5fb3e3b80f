package com.valnorel.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valnorel.app.R;

/**
 * Resets the search screen's panels on each message, then applies per-code changes.
 */
class SearchHandler extends Handler {
    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message, including unknown codes, first hides history, the dropdown and the list
        // container.
        activity.historyLayout.setVisibility(View.GONE);
        activity.dropdownMenu.setVisibility(View.GONE);
        activity.listContainer.setVisibility(View.GONE);
        switch (msg.what) {
            case 110:
                // Codes 110, 113, 114 and 118 each collapse their own filter view, show the filter
                // toggle and reset the arrow.
                activity.screeningView.collapse();
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                // Always false here, since the dropdown was hidden just above.
                if (activity.dropdownMenu.isShown())
                    activity.dropdownMenu.setVisibility(View.GONE);
                break;
            case 114:
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                activity.taskView.collapse();
                break;
            case 113:
                activity.planNewView.collapse();
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                break;
            case 118:
                activity.filterToggle.setVisibility(View.VISIBLE);
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                activity.contactView.collapse();
                break;
            // 119 resets only the arrow icon.
            case 119:
                activity.arrowIcon.setImageResource(R.mipmap.list_down_arrow);
                break;
            // 1 and 2 both report a screening load failure. 0 reports success.
            case 1:
                activity.screeningView.onLoadFailure();
                break;
            case 2:
                activity.screeningView.onLoadFailure();
                break;
            case 0:
                activity.screeningView.onLoadSuccess();
                break;
            default:
                break;
        }
    }
}
