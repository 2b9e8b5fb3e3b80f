/*
 * Holds the name TextView of one NameListAdapter row for reuse.
 */
package com.valnorel.app.adapter;

import android.widget.TextView;

class NameViewHolder {
    final NameListAdapter adapter;
    public TextView nameView;

    NameViewHolder(NameListAdapter adapter) {
        this.adapter = adapter;
    }
}
