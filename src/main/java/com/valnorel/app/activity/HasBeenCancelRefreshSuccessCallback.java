package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

class HasBeenCancelRefreshSuccessCallback implements ModuleCallback.ResponsibleListCallback {
    final HasBeenCancelActivity activity;

    HasBeenCancelRefreshSuccessCallback(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TaskInfo.Responsible> list) {
        // Replaces the whole list and re-enables load-more, which an empty first load may have
        // turned off. The page counter also advances. The adapter is made here when the first load
        // failed.
        ++activity.currentPage;
        activity.responsibleList = list;
        activity.bindAdapter();
        activity.refreshLayout.setRefreshing(false);
        activity.listView.setCanLoad(true);
    }
}
