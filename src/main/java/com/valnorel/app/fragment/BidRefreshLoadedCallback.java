/*
 * Applies refreshed bid results by advancing the page counter, swapping in the returned list and
 * rebuilding the adapter. It then stops the refresh spinner and re-enables load-more on the list.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

/**
 * 投标 — 刷新数据加载成功回调
 */
class BidRefreshLoadedCallback implements ModuleCallback.BulletinListCallback {
    final BidFragment fragment;

    BidRefreshLoadedCallback(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BulletinInfo> result) {
        fragment.page++;
        fragment.bulletins = result;
        fragment.setupAdapter();
        fragment.refreshLayout.setRefreshing(false);
        fragment.listView.setCanLoad(true);
    }
}
