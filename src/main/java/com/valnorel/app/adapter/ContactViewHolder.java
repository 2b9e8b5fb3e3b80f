/*
 * Caches one contact-list row's content area, delete area and its label, name and phone texts,
 * kept as the row's tag.
 */
package com.valnorel.app.adapter;

import android.view.View;
import android.widget.TextView;

class ContactViewHolder {
    View contentView;
    View deleteArea;
    TextView nameText;
    TextView phoneText;
    TextView deleteText;
    final ContactListAdapter adapter;

    ContactViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
