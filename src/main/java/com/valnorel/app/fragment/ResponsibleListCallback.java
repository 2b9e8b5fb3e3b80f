/*
 * Handles a responsible-list load for a ResponsibleFragment. It hides the loading view, then
 * either shows the no-result view for an empty list or stores the list and rebuilds the adapter.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

class ResponsibleListCallback implements ModuleCallback.ResponsibleListCallback {

    final ResponsibleFragment fragment;

    ResponsibleListCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<TaskInfo.Responsible> result) {
        fragment.loadingView.setVisibility(View.INVISIBLE);
        // An empty result leaves pageIndex, responsibles and hasData as they were, so the page
        // index does not advance.
        if (result.size() == 0) {
            fragment.noResultView.setVisibility(View.VISIBLE);
        } else {
            fragment.noResultView.setVisibility(View.GONE);
            fragment.pageIndex++;
            fragment.responsibles = result;
            fragment.hasData = true;
            fragment.setupAdapter();
        }
    }

}
