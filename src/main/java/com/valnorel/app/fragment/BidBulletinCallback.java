/*
 * Handles a successful bulletin load for a BidFragment: it advances the fragment's page count,
 * replaces its bulletin list with the result and rebuilds the adapter from it.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class BidBulletinCallback implements ModuleCallback.BulletinListCallback {

    final BidFragment fragment;

    BidBulletinCallback(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> result) {
        fragment.page++;
        fragment.bulletins = result;
        fragment.setupAdapter();
        // The loading view is hidden only after setupAdapter returns, so an exception thrown there
        // leaves it showing.
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }

}
