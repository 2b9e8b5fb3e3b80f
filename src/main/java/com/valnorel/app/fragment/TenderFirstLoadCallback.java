/*
 * Applies the first page of tenders by advancing the page counter, storing the returned list and
 * rebuilding the adapter, then hides the loading view.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class TenderFirstLoadCallback implements ModuleCallback.BulletinListCallback {
    final TenderFragment fragment;

    TenderFirstLoadCallback(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> response) {
        fragment.page++;
        fragment.bulletins = response;
        fragment.updateAdapter();
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }
}
