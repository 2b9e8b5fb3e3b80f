/*
 * On a failed NoticeFragment refresh, only stops the spinner; for every error code, notices, page
 * and the visible layout stay as before.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class NoticeRefreshErrorCallback implements ErrorCallback {

    final NoticeFragment fragment;

    NoticeRefreshErrorCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
