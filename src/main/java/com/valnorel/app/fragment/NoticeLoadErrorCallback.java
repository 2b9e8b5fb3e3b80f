/*
 * Sorts NoticeFragment load-more failures into two footer states.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class NoticeLoadErrorCallback implements ErrorCallback {

    final NoticeFragment fragment;

    NoticeLoadErrorCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        // Code 200000 is treated as the end of the data; every other code shows the footer's
        // load-failed state.
        if (errorCode == 200000) {
            fragment.listView.setNoMoreResult();
        } else {
            fragment.listView.setOnloadFailed();
        }
    }
}
