/*
 * Holds the label TextView of one CompanyAdapter row for reuse.
 */
package com.valnorel.app.adapter;

import android.widget.TextView;

class TextViewHolder {
    final CompanyAdapter adapter;
    public TextView label;

    TextViewHolder(CompanyAdapter adapter) {
        this.adapter = adapter;
    }
}
