/*
 * Inflates the empty task-list layout and returns it without a parent attached. The item-click
 * handler does nothing.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valnorel.app.R;

public class SubordinateParticipateInFragment extends ListViewFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.overlay_task_list_empty, container, false);
    }

    /**
     * The body is empty, so clicking an item has no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
