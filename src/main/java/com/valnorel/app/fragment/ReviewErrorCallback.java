/*
 * Error callback for review loading. It performs no action, so a failed load leaves the review
 * view as it was.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 复盘信息加载失败回调
 */
class ReviewErrorCallback implements ModuleCallback.ErrorCallback {
    final ReviewFragment fragment;

    ReviewErrorCallback(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int statusCode) {
    }
}
