/*
 * Applies refreshed responsibles to ParticipateInFragment. It stops the spinner, and for an empty
 * reply it shows the no-result layout. Otherwise it fills or rebuilds the list and re-enables
 * load-more, then asks ExhibitionActivity to update its menu when the count differs from the
 * bulletin module's.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback.ResponsibleListCallback;
import com.valnorel.app.business.module.TaskInfo.Responsible;

import java.util.List;

class ParticipateRefreshCallback implements ResponsibleListCallback {

    final ParticipateInFragment fragment;

    ParticipateRefreshCallback(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Responsible> responsibles) {
        fragment.refreshLayout.setRefreshing(false);
        if (responsibles.size() == 0) {
            fragment.noResultLayout.setVisibility(ViewGroup.VISIBLE);
        } else {
            // When the first load failed, this refresh builds the adapter as the first page would.
            if (fragment.adapter == null) {
                new ParticipateFirstPageCallback(fragment).onSuccess(responsibles);
            } else {
                // Only this branch advances page here, because the delegated first-page path
                // advances it itself; either way, each non-empty refresh moves page by one.
                fragment.page++;
                fragment.responsibles = responsibles;
                fragment.adapter.setResponsibles(fragment.responsibles);
            }
            fragment.listView.setCanLoad(true);

            // listType 2 is compared with getParticipateCount, and any other type with
            // getXiaParticipateCount. For example, type 2 with 15 items and a count of 12 triggers
            // updateMenuItems, while 12 items against 12 does not.
            if (fragment.listType == 2 && responsibles.size() != BusinessManager.getInstance().bulletinModule().getParticipateCount()) {
                ((ExhibitionActivity) fragment.getActivity()).updateMenuItems();
            } else if (fragment.listType != 2 && responsibles.size() != BusinessManager.getInstance().bulletinModule().getXiaParticipateCount()) {
                ((ExhibitionActivity) fragment.getActivity()).updateMenuItems();
            }
        }
    }
}
