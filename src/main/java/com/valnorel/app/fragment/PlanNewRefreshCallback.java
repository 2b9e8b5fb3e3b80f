package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.List;

class PlanNewRefreshCallback implements ModuleCallback.PlanNewListCallback {

    final PlanNewFragment fragment;

    PlanNewRefreshCallback(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<PlanNewInfo> result) {
        // This reuses the adapter built by the first-page callback. When the first load failed,
        // this refresh builds it as that callback would.
        if (fragment.adapter == null) {
            new PlanNewFirstPageCallback(fragment).onSuccess(result);
        } else {
            fragment.page++;
            fragment.planList = result;
            fragment.adapter.setData(fragment.planList);
        }
        // The swipe indicator stops here on success; the refresh error callback stops it on
        // failure.
        fragment.refreshLayout.setRefreshing(false);
    }
}
