/*
 * Click handler for the follow button on a type-2 row that is not yet followed. It makes the row
 * the single selection and fills the charge-person picker with the adapter's candidates,
 * preselecting the row's current assignee. It then opens the picker in the popup and logs a
 * tracking event.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class ChargeItemClickListener implements View.OnClickListener{
    final ResponsibleAdapter adapter;
    final int position;
    final ViewHolder holder;
    final TaskInfo.Responsible responsible;

    ChargeItemClickListener(ResponsibleAdapter adapter, int position, ViewHolder holder,TaskInfo.Responsible responsible) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.responsible = responsible;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        // The row view is kept so ChangeChargeSuccessCallback can animate this row out once the
        // new assignee is accepted.
        adapter.selectedViews.put(position,holder.getConvertView());
        adapter.chargePersonList.setData(adapter.context.getString(R.string.change_charge_person), adapter.chargePersons, responsible.assignee_id);
        adapter.showPopup(adapter.chargePersonList);
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskChangePageMyTaskChangeButton2);
    }
}
