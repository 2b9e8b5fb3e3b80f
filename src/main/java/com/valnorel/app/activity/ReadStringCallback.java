/*
 * Stores entered text as the read activity's tenderAmount and shows it in the tender item under
 * the amount_tender label.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;

/**
 * Sets the entered tender text of {@link com.valnorel.app.activity.ReadActivity}.
 */
class ReadStringCallback implements SearchTextCallback {

    final ReadActivity activity;

    ReadStringCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextEntered(String str) {
        // While tenderItem is null the text is dropped, so tenderAmount is left unchanged as well.
        if (null != activity.tenderItem) {
            activity.tenderAmount = str;
            activity.tenderItem.setData(activity.getString(R.string.amount_tender),activity.tenderAmount);
        }
    }
}
