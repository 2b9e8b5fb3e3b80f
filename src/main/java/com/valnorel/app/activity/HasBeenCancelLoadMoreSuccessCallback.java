/*
 * Handles a further page of cancelled entries. It either ends paging or advances the page counter
 * and hands the new list to the adapter.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

class HasBeenCancelLoadMoreSuccessCallback implements ModuleCallback.ResponsibleListCallback {
    final HasBeenCancelActivity activity;

    HasBeenCancelLoadMoreSuccessCallback(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TaskInfo.Responsible> list) {
        // The received list replaces the activity's list rather than being appended to it, and it
        // is stored before the check below.
        activity.responsibleList = list;
        // When the bulletin module reports nothing more to load, the list shows no-more-results.
        // The page does not advance and the adapter does not get the new list.
        if(!BusinessManager.getInstance().bulletinModule().canLoadHasBeenCancel()) {
            activity.listView.setNoMoreResult();
        } else {
            // Otherwise the page counter advances, the loading footer finishes and the adapter
            // gets the whole stored list.
            ++activity.currentPage;
            activity.listView.finishLoad();
            activity.adapter.setResponsibles(activity.responsibleList);
        }
    }
}
