/*
 * Handles the first bulletin page for InvalidFragment. It advances the page counter, stores the
 * returned list, rebuilds the list through setupAdapter and hides the loading view.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback.BulletinListCallback;

import java.util.List;

class InvalidBulletinCallback implements BulletinListCallback {

    final InvalidFragment fragment;

    InvalidBulletinCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> bulletins) {
        fragment.page++;
        fragment.bulletins = bulletins;
        fragment.setupAdapter();
        // The loading view is hidden only after the adapter has the new bulletins.
        fragment.loadingView.setVisibility(ViewGroup.INVISIBLE);
    }
}
