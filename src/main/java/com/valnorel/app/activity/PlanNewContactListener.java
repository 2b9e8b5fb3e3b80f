/*
 * When a contact string is chosen, this closes the contact popup and puts the string into the
 * bottom popup as its OK text. It then attaches a dialing listener, shows the popup and records a
 * dial-button tracking event.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.module.projectdetail.StringChoiceListener;

/**
 * Offers to dial the chosen contact of a
 * {@link com.valnorel.app.activity.PlanNewProjectDetailActivity}.
 */
class PlanNewContactListener implements StringChoiceListener {

    final PlanNewProjectDetailActivity activity;

    PlanNewContactListener(PlanNewProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringChosen(String stringChosen) {
        activity.contactPopup.hide();
        // The OK text doubles as the number to dial, because PlanNewCallPhoneListener reads it
        // back on click.
        activity.bottomPopup.setOKText(stringChosen);
        activity.bottomPopup
                .setOKListener(new PlanNewCallPhoneListener(this));
        activity.bottomPopup.show();
        GlobalStore.getStatisticsHelper().trackEvent(
                TrackingEventNames.clickBulletinProposedDetailConnectPageDialButton);
    }
}
