/*
 * Caches the one label view of a selectable-list row, kept as the row's tag.
 */
package com.valnorel.app.adapter;

import android.widget.TextView;

class SelectableListHolder {
    TextView label;
    final SelectableListAdapter adapter;

    SelectableListHolder(SelectableListAdapter adapter) {
        this.adapter = adapter;
    }
}
