/*
 * Handles the first page of cancelled entries. It hides the loading view, stores the list and
 * binds the adapter.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

class HasBeenCancelLoadSuccessCallback implements ModuleCallback.ResponsibleListCallback {
    final HasBeenCancelActivity activity;

    HasBeenCancelLoadSuccessCallback(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TaskInfo.Responsible> list) {
        // The page counter advances and the loading view hides even when the list is null. Only a
        // non-null list is stored and bound.
        ++activity.currentPage;
        activity.loadingView.setVisibility(View.GONE);
        if(list != null) {
            activity.responsibleList = list;
            // An empty first page turns off load-more, so the list does not ask for a next page. A
            // later refresh turns it back on.
            if(list.size() == 0) {
                activity.listView.setCanLoad(false);
            }

            activity.bindAdapter();
        }
    }
}
