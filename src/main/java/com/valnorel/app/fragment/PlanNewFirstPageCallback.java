/*
 * Handles the first successful plan list load for a PlanNewFragment: it advances the page count,
 * stores the list, builds a BulletinListAdapter over it and attaches that adapter to the list
 * view.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.adapter.BulletinListAdapter;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.List;

class PlanNewFirstPageCallback implements ModuleCallback.PlanNewListCallback {

    final PlanNewFragment fragment;

    PlanNewFirstPageCallback(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<PlanNewInfo> result) {
        fragment.page++;
        fragment.planList = result;
        fragment.adapter = new BulletinListAdapter<PlanNewInfo>(
                fragment.getActivity(), fragment.planList,
                2130903198, 3);
        fragment.listView.setAdapter(fragment.adapter);
        fragment.loadingView.setVisibility(View.INVISIBLE);
        // Load-more is enabled only after the adapter exists, because PlanNewLoadMoreCallback
        // calls setData on that adapter.
        fragment.listView.setCanLoad(true);
    }
}
