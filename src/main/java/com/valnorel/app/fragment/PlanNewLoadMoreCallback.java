/*
 * Handles a successful next-page plan load: it advances the page count, hands the returned list to
 * the existing adapter, then either ends the load or marks the list as complete.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.List;

class PlanNewLoadMoreCallback implements ModuleCallback.PlanNewListCallback {

    final PlanNewFragment fragment;

    PlanNewLoadMoreCallback(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<PlanNewInfo> result) {
        fragment.page++;
        fragment.planList = result;
        fragment.adapter.setData(fragment.planList);

        // Whether more pages exist comes from the bulletin module's canLoadBulletinnbd flag, not
        // from the size of result.
        if (BusinessManager.getInstance().bulletinModule().canLoadBulletinnbd()) {
            fragment.listView.finishLoad();
        } else {
            fragment.listView.setNoMoreResult();
        }
    }
}
