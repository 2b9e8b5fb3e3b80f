/*
 * On click, dials the number held as the bottom popup's OK text, reaching the
 * BidProjectDetailActivity through the dialog callback that created this listener.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.common.Utility;

class BidPhoneDialClickListener implements View.OnClickListener {
    final BidPhoneDialogCallback callback;

    BidPhoneDialClickListener(BidPhoneDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Utility.dial(callback.activity, callback.activity.bottomPopup.getOKText());
    }
}
