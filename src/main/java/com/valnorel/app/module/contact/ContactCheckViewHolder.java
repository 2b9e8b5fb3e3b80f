/*
 * Caches a row's text views, check box and icons so ContactCheckAdapter can skip repeated lookups.
 */
package com.valnorel.app.module.contact;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class ContactCheckViewHolder {
	TextView nameText;
	TextView dateText;
	TextView positionText;
	ImageButton checkBox;
    ImageView phoneIcon;
    ImageView emailIcon;
}
