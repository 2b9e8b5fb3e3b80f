/*
 * Receives a map selection for the read activity and uses its "code" entry. For the location
 * picker it stores the code and shows it translated by Utility.transtateLocation. For the bid
 * method picker it stores the code in extraInfo and shows the matching BidTypes label.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.BidTypes;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.projectdetail.MapResultCallback;

import java.util.Map;

/**
 * Location and bid method selection of {@link com.valnorel.app.activity.ReadActivity}.
 */
class ReadLocationCallback implements MapResultCallback {

    final ReadActivity activity;

    ReadLocationCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Map<String, String> result, int id) {
        // A null result leaves location, extraInfo and both items unchanged.
        if (null != result) {
            // 10 identifies the location selection, anything else the bid method
            if (id == 10) {
                activity.location = result.get("code");
                activity.locationItem.setData(activity.getString(R.string.location),
                        Utility.transtateLocation(result.get("code")));
            } else {
                activity.extraInfo = result.get("code");
                activity.bidMethodItem.setData(activity.getString(R.string.bid_method),
                        (String) BidTypes.getBidTypeLabels().get(activity.extraInfo));
            }
        }
    }
}
