/*
 * Handles a next-page responsible load. It stores the returned list, then either marks the list
 * view as having no more results, or advances the page index and passes the list to the adapter.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

class ResponsibleLoadMoreCallback implements ModuleCallback.ResponsibleListCallback {

    final ResponsibleFragment fragment;

    ResponsibleLoadMoreCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<TaskInfo.Responsible> result) {
        fragment.responsibles = result;
        // Level 1 checks canLoadResponsible and level 3 checks canLoadXiaResponsible; every other
        // level goes straight on to update the adapter.
        if (fragment.level == 1 && !BusinessManager.getInstance().bulletinModule().canLoadResponsible()) {
            fragment.listView.setNoMoreResult();
            return;
        } else if (fragment.level == 3 && !BusinessManager.getInstance().bulletinModule().canLoadXiaResponsible()) {
            fragment.listView.setNoMoreResult();
            return;
        }

        fragment.pageIndex++;
        fragment.listView.finishLoad();
        fragment.adapter.setResponsibles(fragment.responsibles);
    }
}
