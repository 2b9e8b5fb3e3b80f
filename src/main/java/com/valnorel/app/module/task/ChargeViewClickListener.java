/*
 * Routes clicks from a charge view's two items, matched by view id, to that view's click listener:
 * the responsible item goes to onPrimaryClick and the participate item goes to onSecondaryClick.
 */
package com.valnorel.app.module.task;

import android.view.View;

import com.valnorel.app.R;

class ChargeViewClickListener implements View.OnClickListener {
    final TaskDynamicsChargeView view;

    ChargeViewClickListener(TaskDynamicsChargeView chargeView) {
        view = chargeView;
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the field, so the id here belongs to the clicked view, and the
        // charge view is reached through this.view.
        switch (view.getId()) {
            case R.id.task_dynamics_charge_view_responsible_item:
                // The listener is read at click time, so a click that comes before a listener is
                // set is dropped.
                if (this.view.clickListener != null) {
                    this.view.clickListener.onPrimaryClick();
                    return;
                }
                return;
            case R.id.task_dynamics_charge_view_participate_item:
                if (this.view.clickListener != null) {
                    this.view.clickListener.onSecondaryClick();
                    return;
                }
                return;
            // Clicks from any other id are ignored.
            default:
                return;
        }
    }
}
