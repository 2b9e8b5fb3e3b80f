/*
 * Holds its owner adapter and three row views; only owner is set here, and the views start null.
 */
package com.valnorel.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewRefs {

    final ContactSelectAdapter owner;
    TextView labelView;
    TextView valueView;
    ImageView iconView;

    ItemViewRefs(ContactSelectAdapter owner) {
        this.owner = owner;
    }
}
