/*
 * Handles two throttled delete buttons on the customer contact list. One selects every contact and
 * the other collects the current selection; both then refresh the adapter and either show the
 * delete confirmation or a toast. Exceptions thrown in either path are swallowed.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.custom.ThrottledClickListener;

class CustomerContactClickListener extends ThrottledClickListener
{
    CustomerContactClickListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onSafeClick(View view)
    {
        switch(view.getId())
        {
        case 2131492962: 
            try
            {
                activity.selectAll();
                activity.refreshAdapter();
                // The choice rests on selectedIds: an empty selection shows the string-resource
                // toast instead of the confirmation view.
                if(activity.selectedIds.size() != 0)
                    activity.deleteConfirmView.show();
                else
                    GlobalStore.getMessageHelper().showToast(activity.getString(0x7f06016b));
                break;
            }
            catch(Exception exception) { }
            // on failure, continue with the path of the next button

        case 2131492963: 
            try
            {
                // Here only the already-marked items are gathered, rather than every contact as in
                // the first button's path.
                activity.collectSelected();
                activity.refreshAdapter();
                if(activity.selectedIds.size() != 0)
                    activity.deleteConfirmView.show();
                else
                    GlobalStore.getMessageHelper().showToast(activity.getString(0x7f06016b));
            }
            catch(Exception exception1) { }
            break;

        default:
            // Any other view id returns without action.
            return;
        }
    }

    final CustomerContactActivity activity;
}
