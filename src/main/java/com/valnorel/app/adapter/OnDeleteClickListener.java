/*
 * Receives the tapped delete view and the position of its row.
 */
package com.valnorel.app.adapter;

import android.view.View;

public interface OnDeleteClickListener {
	public void onDelete(View v, int position);
}
