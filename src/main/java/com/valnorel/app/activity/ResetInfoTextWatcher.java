package com.valnorel.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Attached as a text watcher, but every callback is empty, so edits trigger nothing.
 */
class ResetInfoTextWatcher implements TextWatcher {
    final ResetInfoActivity activity;

    ResetInfoTextWatcher(ResetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do here
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do here
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing to do here
    }
}
