/*
 * Handles the confirm button of the plan detail's bottom popup. It dials the text currently shown
 * as the popup's OK text and records a confirm-button tracking event.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.common.Utility;

/**
* Dials the number shown in the bottom popup.
*
* {@link com.valnorel.app.activity.PlanNewContactListener#onStringChosen(String)}
*/
 class PlanNewCallPhoneListener implements View.OnClickListener {

final PlanNewContactListener parent;

        PlanNewCallPhoneListener(PlanNewContactListener parent) {
        this.parent = parent;
        }

@Override
public void onClick(View v) {
        // The number is read from the popup at click time, so it is whatever
        // PlanNewContactListener last set.
        Utility.dial(parent.activity, parent.activity.bottomPopup.getOKText());
        GlobalStore.getStatisticsHelper().trackEvent(
        TrackingEventNames.clickBulletinProposedDetailConnectPageConfirmButton);
        }
        }
