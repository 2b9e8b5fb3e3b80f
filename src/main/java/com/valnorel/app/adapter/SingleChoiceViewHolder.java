/*
 * Caches the avatar, name, subtitle and check views of one SingleChoiceAdapter row; the avatar
 * callbacks take avatarView from it.
 */
package com.valnorel.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.custom.RoundImageView;

class SingleChoiceViewHolder {
    final SingleChoiceAdapter adapter;
    public RoundImageView avatarView;
    public TextView subtitleView;
    public ImageView checkBox;
    public TextView nameView;

    SingleChoiceViewHolder(SingleChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}
