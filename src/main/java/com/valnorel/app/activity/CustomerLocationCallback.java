/*
 * Receives a map selection for the new-customer screen and stores its "code" entry raw in
 * location, then shows the same code converted by Utility.transtateLocation in locationText.
 */
package com.valnorel.app.activity;

import com.valnorel.app.common.Utility;

import com.valnorel.app.module.projectdetail.MapResultCallback;

import java.util.Map;

/**
 * {@link com.valnorel.app.activity.NewCustomerActivity} location
 * select event callback
 */
class CustomerLocationCallback implements MapResultCallback {

    final NewCustomerActivity activity;

    CustomerLocationCallback(NewCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Map<String, String> mapInfo, int sign) {
        // The sign argument is not read. A result map without a "code" key leaves location null.
        activity.location = mapInfo.get("code");
        activity.locationText.setText(Utility.transtateLocation(mapInfo.get("code")));
    }
}
