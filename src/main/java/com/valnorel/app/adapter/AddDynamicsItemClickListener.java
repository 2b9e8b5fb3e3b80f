/*
 * Click handler for the comment button on a type-2 info row. It records the row as the single
 * selection, opens the add-dynamics popup and logs a type-2 tracking event.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class AddDynamicsItemClickListener implements View.OnClickListener{
    final ResponsibleAdapter adapter;
    final int position;
    final ViewHolder holder;

    AddDynamicsItemClickListener(ResponsibleAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        // The row view is stored by position so the success callback can find it and animate it
        // out when selectedPositions is empty.
        adapter.selectedViews.put(position,holder.getConvertView());
        adapter.showPopup(adapter.addDynamicsView);
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskPageDeleteButton2);

    }
}
