/*
 * Contact-submit listener for the read activity whose onContactSubmitted ignores the name and
 * phone it gets, so a submitted contact leaves the activity unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.projectdetail.ContactSubmitListener;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 * Empty implementation
 */
class ReadEmptyCallback implements ContactSubmitListener {

    final ReadActivity activity;

    ReadEmptyCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactSubmitted(String name, String phone) {
    }
}
