/*
 * Error handler for HomeFragment requests. Any error code, 403 included, leaves the fragment's
 * views and schedule unchanged.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class HomeErrorCallback implements ErrorCallback {

    final HomeFragment fragment;

    HomeErrorCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        // Errors are ignored
    }
}
