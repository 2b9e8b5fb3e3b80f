/*
 * Applies the next page of bids. It advances the page counter, swaps in the returned list and
 * rebuilds the adapter.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

/**
 * 投标 — 加载更多数据成功回调
 */
class BidLoadMoreCallback implements ModuleCallback.BulletinListCallback {
    final BidFragment fragment;

    BidLoadMoreCallback(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> result) {
        fragment.page++;
        fragment.bulletins = result;
        fragment.setupAdapter();
        // The bulletin module decides whether more pages remain. If none do, the list shows its
        // no-more-results state instead of re-arming load-more.
        if (BusinessManager.getInstance().bulletinModule().canLoadBulletinwin()) {
            fragment.listView.finishLoad();
        } else {
            fragment.listView.setNoMoreResult();
        }
    }
}
