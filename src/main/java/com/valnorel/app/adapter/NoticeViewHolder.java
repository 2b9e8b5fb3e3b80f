/*
 * Caches one notice row's avatar, badge, title, content and time views, for NoticeAdapter and its
 * avatar callbacks to reach.
 */
package com.valnorel.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.custom.RoundImageView;

class NoticeViewHolder {
    RoundImageView avatar;
    ImageView badge;
    TextView titleText;
    TextView contentText;
    TextView timeText;
    final NoticeAdapter adapter;

    NoticeViewHolder(NoticeAdapter adapter) {
        this.adapter = adapter;
    }
}
