/*
 * Error handler for NoticeFragment that drops every code and leaves the spinner, list and empty
 * layout as they were.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class NoticeErrorCallback implements ErrorCallback {

    final NoticeFragment fragment;

    NoticeErrorCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        // Errors are ignored
    }
}
