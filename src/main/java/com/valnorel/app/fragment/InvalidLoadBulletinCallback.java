/*
 * Handles a load-more page for InvalidFragment. It advances page, replaces bulletins with the
 * returned list and reruns setupAdapter, then asks the bulletin module whether more can load.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback.BulletinListCallback;

import java.util.List;

class InvalidLoadBulletinCallback implements BulletinListCallback {

    final InvalidFragment fragment;

    InvalidLoadBulletinCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> bulletins) {
        fragment.page++;
        fragment.bulletins = bulletins;
        fragment.setupAdapter();
        // When more can load, this load is finished so the footer can fire again; when nothing
        // more can load, the list is marked as having no more results.
        if (BusinessManager.getInstance().bulletinModule().canLoadBulletinibd()) {
            fragment.listView.finishLoad();
        } else {
            fragment.listView.setNoMoreResult();
        }
    }
}
