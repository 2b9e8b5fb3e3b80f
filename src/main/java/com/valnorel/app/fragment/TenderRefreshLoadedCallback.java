/*
 * Applies refreshed tender results by advancing the page counter, storing the returned list and
 * rebuilding the adapter. It then stops the refresh spinner and re-enables load-more on the list.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class TenderRefreshLoadedCallback implements ModuleCallback.BulletinListCallback {
    final TenderFragment fragment;

    TenderRefreshLoadedCallback(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> response) {
        fragment.page++;
        fragment.bulletins = response;
        fragment.updateAdapter();
        fragment.refreshLayout.setRefreshing(false);
        fragment.listView.setCanLoad(true);
    }
}
