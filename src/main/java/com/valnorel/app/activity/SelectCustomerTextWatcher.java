/*
 * Filters the customer list on every text change by passing the whole current text to the
 * activity's filterCustomers, including when the text becomes empty. The before and after hooks do
 * nothing.
 */
package com.valnorel.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SelectCustomerTextWatcher implements TextWatcher {

    final SelectCustomerActivity selectCustomerActivity;

    SelectCustomerTextWatcher(SelectCustomerActivity activity) {
        this.selectCustomerActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        selectCustomerActivity.filterCustomers(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
