/*
 * Shows the first page of responsibles in ParticipateInFragment. It hides the loading view, and
 * for an empty list it shows the no-result layout. Otherwise it advances page, stores the list,
 * and builds or updates the ResponsibleAdapter. ParticipateRefreshCallback also calls it when no
 * adapter exists yet.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback.ResponsibleListCallback;
import com.valnorel.app.business.module.TaskInfo.Responsible;
import com.valnorel.app.adapter.ResponsibleAdapter;

import java.util.List;

class ParticipateFirstPageCallback implements ResponsibleListCallback {

    final ParticipateInFragment fragment;

    ParticipateFirstPageCallback(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Responsible> responsibles) {
        fragment.loadingView.setVisibility(ViewGroup.INVISIBLE);
        // An empty reply shows the no-result layout and leaves page and responsibles unchanged.
        if (responsibles.size() == 0) {
            fragment.noResultLayout.setVisibility(ViewGroup.VISIBLE);
        } else {
            fragment.page++;
            fragment.responsibles = responsibles;

            // The adapter is created and attached once; later calls reuse it through
            // setResponsibles.
            if (fragment.adapter == null) {
                fragment.adapter = new ResponsibleAdapter<Responsible>(
                        fragment.getActivity(), fragment.responsibles,
                        R.layout.item_responsible3, null, fragment.fromType);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setResponsibles(fragment.responsibles);
            }
        }
    }
}
