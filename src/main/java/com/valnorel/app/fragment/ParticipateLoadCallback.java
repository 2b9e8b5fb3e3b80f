/*
 * Handles a load-more page for ParticipateInFragment. The fragment's listType picks which
 * bulletin-module flag decides whether more pages exist.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback.ResponsibleListCallback;
import com.valnorel.app.business.module.TaskInfo.Responsible;

import java.util.List;

class ParticipateLoadCallback implements ResponsibleListCallback {

    final ParticipateInFragment fragment;

    ParticipateLoadCallback(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Responsible> responsibles) {
        fragment.responsibles = responsibles;
        // listType 2 checks canLoadParticipate and listType 4 checks canLoadXiaParticipate; when
        // that flag is false, the footer shows no more results and page stays put. Any other
        // listType always takes the final branch.
        if (fragment.listType == 2 && !BusinessManager.getInstance().bulletinModule().canLoadParticipate()) {
            fragment.listView.setNoMoreResult();
        } else if (fragment.listType == 4 && !BusinessManager.getInstance().bulletinModule().canLoadXiaParticipate()) {
            fragment.listView.setNoMoreResult();
        } else {
            fragment.page++;
            fragment.listView.finishLoad();
            // Requires an adapter already built by the first-page or refresh callback.
            fragment.adapter.setResponsibles(fragment.responsibles);
        }
    }
}
