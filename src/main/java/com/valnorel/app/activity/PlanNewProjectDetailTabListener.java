/*
 * Maps a selected tab index to one of the loaded project's contact groups and shows the contact
 * popup with it, passing along the activity's projectListener and the index.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.projectdetail.IndexSelectListener;

/**
 * Shows the contacts of the selected party of a
 * {@link com.valnorel.app.activity.PlanNewProjectDetailActivity}.
 */
class PlanNewProjectDetailTabListener implements IndexSelectListener {

    final PlanNewProjectDetailActivity activity;

    PlanNewProjectDetailTabListener(PlanNewProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // activity.info must already be set by a successful detail load, or reading its groups
        // throws a NullPointerException.
        switch (index) {
            case 0:
                activity.contactPopup.setData(activity.info.enterprise, activity.projectListener, index);
                break;
            case 1:
                activity.contactPopup.setData(activity.info.designer, activity.projectListener, index);
                break;
            case 2:
                activity.contactPopup.setData(activity.info.construct,activity.projectListener, index);
                break;
            // Any other index leaves the popup's data as it was, yet the popup is still shown.
            default:

        }
        activity.contactPopup.show();
    }
}
