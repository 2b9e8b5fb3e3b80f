package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

class ResponsibleRefreshCallback implements ModuleCallback.ResponsibleListCallback {

    final ResponsibleFragment fragment;

    ResponsibleRefreshCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<TaskInfo.Responsible> result) {
        // The indicator stops first, so it stops even when the result is empty.
        fragment.refreshLayout.setRefreshing(false);
        // An empty refresh keeps the old rows and pageIndex; only the no-result view appears.
        if (result.size() == 0) {
            fragment.noResultView.setVisibility(View.VISIBLE);
        } else {
            fragment.noResultView.setVisibility(View.GONE);
            fragment.hideFilter();
            fragment.pageIndex++;
            fragment.responsibles = result;
            // Builds the adapter when the first load failed, or hands it the new list.
            fragment.hasData = true;
            fragment.setupAdapter();
            fragment.listView.setCanLoad(true);
            // Level 1 compares the count with getResponsibleCount, other levels with
            // getXiaResponsibleCount. A differing count updates the menu, and the activity must be
            // an ExhibitionActivity.
            if (fragment.level == 1
                    && result.size() != BusinessManager.getInstance().bulletinModule().getResponsibleCount()) {
                ((ExhibitionActivity) fragment.getActivity()).updateMenuItems();
            } else if (fragment.level != 1 && result.size() != BusinessManager.getInstance().bulletinModule().getXiaResponsibleCount()) {
                ((ExhibitionActivity) fragment.getActivity()).updateMenuItems();
            }
        }
    }
}
