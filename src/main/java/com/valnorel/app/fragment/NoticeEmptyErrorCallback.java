/*
 * On a failed NoticeFragment request, stops the refresh spinner and swaps the list for the empty
 * layout, so every error code shows the same empty screen.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class NoticeEmptyErrorCallback implements ErrorCallback {

    final NoticeFragment fragment;

    NoticeEmptyErrorCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.emptyLayout.setVisibility(ViewGroup.VISIBLE);
        fragment.listView.setVisibility(ViewGroup.INVISIBLE);
    }
}
