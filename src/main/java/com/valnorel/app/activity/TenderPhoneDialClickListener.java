/*
 * On click, dials the number kept as the OK text of the TenderProjectDetailActivity's bottom
 * popup, then tracks the confirm-button event.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.common.Utility;

class TenderPhoneDialClickListener implements View.OnClickListener {
    final TenderPhoneDialogCallback callback;

    TenderPhoneDialClickListener(TenderPhoneDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Utility.dial(callback.activity, callback.activity.bottomPopup.getOKText());
        // Tracking comes after the dial call, so the event is recorded only if dialing returns
        // without throwing.
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageConfirmButton);
    }
}
