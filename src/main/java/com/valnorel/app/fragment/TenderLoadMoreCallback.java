/*
 * Applies the next page of tenders by advancing the page counter, storing the returned list and
 * rebuilding the adapter. It then asks the bulletin module whether more can be loaded: if so,
 * load-more finishes normally, and if not, the list shows no more results.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class TenderLoadMoreCallback implements ModuleCallback.BulletinListCallback {
    final TenderFragment fragment;

    TenderLoadMoreCallback(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> response) {
        fragment.page++;
        fragment.bulletins = response;
        fragment.updateAdapter();
        if (BusinessManager.getInstance().bulletinModule().canLoadBulletin()) {
            fragment.listView.finishLoad();
        } else {
            fragment.listView.setNoMoreResult();
        }
    }
}
