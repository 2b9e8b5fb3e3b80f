/*
 * Callback that receives a clicked item's position and its view.
 */
package com.valnorel.app.fragment;

import android.view.View;

public interface ResponsibleItemClickListener {

    void onItemClick(int position, View view);

}
