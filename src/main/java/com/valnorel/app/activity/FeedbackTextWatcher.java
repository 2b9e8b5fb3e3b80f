/*
 * Shows in the activity's hint text how many of 200 characters remain, updated each time the
 * feedback text changes.
 */
package com.valnorel.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // For example, 35 characters typed shows 165. Text longer than 200 characters shows a
        // negative number.
        int length = 200 - charSequence.toString().length();
        activity.hintText.setText(length + "");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
