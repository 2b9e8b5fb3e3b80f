/*
 * After a bulletin operation succeeds, has the bulletin fragment reload its tabs. The callback
 * receives no result data.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 标讯 — 操作成功回调
 */
class BulletinRefreshCallback implements ModuleCallback.VoidCallback {
    final BulletinFragment fragment;

    BulletinRefreshCallback(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.loadTabs();
    }
}
