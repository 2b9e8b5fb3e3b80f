/*
 * When loading another page of bids fails, puts the list's load-more footer into its failed state
 * without looking at the status code.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 投标 — 加载更多数据失败回调
 */
class BidLoadMoreErrorCallback implements ModuleCallback.ErrorCallback {
    final BidFragment fragment;

    BidLoadMoreErrorCallback(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int statusCode) {
        fragment.listView.setOnloadFailed();
    }
}
