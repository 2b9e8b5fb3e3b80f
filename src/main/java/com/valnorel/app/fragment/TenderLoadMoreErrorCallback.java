/*
 * Marks the tender list's load-more as failed when another page cannot be fetched. The status code
 * is not examined.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class TenderLoadMoreErrorCallback implements ModuleCallback.ErrorCallback {
    final TenderFragment fragment;

    TenderLoadMoreErrorCallback(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int statusCode) {
        fragment.listView.setOnloadFailed();
    }
}
