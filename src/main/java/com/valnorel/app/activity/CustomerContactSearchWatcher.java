/*
 * Filters the customer contact list on every text change by passing the whole current text, not
 * just the changed part, to filterContacts.
 */
package com.valnorel.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CustomerContactSearchWatcher
        implements TextWatcher
{
    CustomerContactSearchWatcher(CustomerContactActivity activity) {
        this.activity = activity;
    }

    /**
     * The before and after hooks are empty, so filtering runs exactly once per change.
     */
    public void afterTextChanged(Editable editable)
    {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        activity.filterContacts(charsequence.toString());
    }

    final CustomerContactActivity activity;
}
