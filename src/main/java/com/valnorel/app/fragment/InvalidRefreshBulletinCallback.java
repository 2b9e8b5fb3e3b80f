/*
 * Handles a refreshed bulletin list for InvalidFragment. It advances page, stores the list, reruns
 * setupAdapter, stops the spinner and turns load-more back on.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback.BulletinListCallback;

import java.util.List;

class InvalidRefreshBulletinCallback implements BulletinListCallback {

    final InvalidFragment fragment;

    InvalidRefreshBulletinCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> bulletins) {
        fragment.page++;
        fragment.bulletins = bulletins;
        fragment.setupAdapter();
        fragment.refreshLayout.setRefreshing(false);
        // Load-more is re-enabled on every successful refresh, whatever state the footer was left
        // in.
        fragment.listView.setCanLoad(true);
    }
}
