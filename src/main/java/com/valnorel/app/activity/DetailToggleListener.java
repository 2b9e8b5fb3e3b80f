/*
 * Runs on each throttled click in TenderProjectDetailActivity. Every click flips loadedFlag, the
 * content layout's visibility and the arrow icon together, and tracks a different event for each
 * direction.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class DetailToggleListener extends ThrottledClickListener {
    final TenderProjectDetailActivity activity;

    DetailToggleListener(TenderProjectDetailActivity activity) {
        this.activity = activity;
    }

    // Folds or unfolds the detail section and records the matching event
    @Override
    public void onSafeClick(View v) {
        // A true flag means the section is shown: the click hides it, sets the about_icon arrow
        // and tracks the UnfoldButton2 event. A false flag shows it, sets about_info_icon and
        // tracks the plain UnfoldButton event.
        if (activity.loadedFlag) {
            activity.loadedFlag = false;
            activity.contentLayout.setVisibility(View.GONE);
            activity.arrowIcon.setImageResource(R.drawable.about_icon);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageItemUnfoldButton2);
        } else {
            activity.loadedFlag = true;
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.arrowIcon.setImageResource(R.drawable.about_info_icon);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageItemUnfoldButton);
        }
    }
}
