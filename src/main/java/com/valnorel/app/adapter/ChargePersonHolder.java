package com.valnorel.app.adapter;

import android.widget.TextView;

import com.valnorel.app.custom.RoundImageView;

/**
 * Caches the avatar and name views of one charge person row.
 */
class ChargePersonHolder {
    RoundImageView avatar;
    TextView nameText;
    final ChargePersonAdapter adapter;

    ChargePersonHolder(ChargePersonAdapter adapter) {
        this.adapter = adapter;
    }
}
