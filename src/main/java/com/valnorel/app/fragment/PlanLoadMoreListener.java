/*
 * Starts a new PlanNewLoadTask each time its action fires, so a PlanNewFragment's next page loads
 * off the calling thread.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.SingleActionListener;

class PlanLoadMoreListener implements SingleActionListener {

    final PlanNewFragment fragment;

    PlanLoadMoreListener(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new PlanNewLoadTask(fragment).execute();
    }

}
