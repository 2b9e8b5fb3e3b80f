/*
 * Caches the avatar, name, subtitle and check views of one ChargePersonAdapter2 row; the avatar
 * callbacks read avatarView from it.
 */
package com.valnorel.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.custom.RoundImageView;

class PersonViewHolder {
    final ChargePersonAdapter2 adapter;
    public RoundImageView avatarView;
    public TextView subtitleView;
    public ImageView checkBox;
    public TextView nameView;

    PersonViewHolder(ChargePersonAdapter2 adapter) {
        this.adapter = adapter;
    }
}
