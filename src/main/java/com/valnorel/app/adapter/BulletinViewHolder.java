/*
 * Caches the child views of one bulletin row so BulletinAdapter.getView can rebind a reused row
 * without looking them up again.
 */
package com.valnorel.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BulletinViewHolder {
    final BulletinAdapter adapter;
 	public TextView title;
 	public TextView tenderer;
 	public TextView location;
 	public ImageView permissionIcon;
 	public TextView category;
 	public TextView releaseDate;
 
    BulletinViewHolder(BulletinAdapter adapter) {
        this.adapter = adapter;
    }
}
