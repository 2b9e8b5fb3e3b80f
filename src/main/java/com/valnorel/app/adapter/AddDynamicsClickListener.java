/*
 * Click handler for a selectable row's comment button. It makes the row the adapter's single
 * selection, opens the add-dynamics popup and logs a tracking event.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class AddDynamicsClickListener implements View.OnClickListener{
    final ResponsibleAdapter adapter;
    final int position;
    final ViewHolder holder;

    AddDynamicsClickListener(ResponsibleAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        // The row view is stored by position so the success callback can animate this row out when
        // no rows are ticked.
        adapter.selectedViews.put(position, holder.getConvertView());
        adapter.showPopup(adapter.addDynamicsView);
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskPageDeleteButton);
    }
}
