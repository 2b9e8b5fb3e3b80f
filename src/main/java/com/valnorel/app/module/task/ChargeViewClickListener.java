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
        // The parameter shadows the field, so the outer view is reached through this.view. Clicks
        // with no action listener set are dropped.
        switch (view.getId()) {
            case R.id.charge_left:
                if (this.view.actionListener != null) {
                    this.view.actionListener.onPrimaryClick();
                    return;
                }
                return;
            case R.id.charge_right:
                if (this.view.actionListener != null) {
                    this.view.actionListener.onSecondaryClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
