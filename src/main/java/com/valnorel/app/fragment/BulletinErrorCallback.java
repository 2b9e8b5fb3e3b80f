/*
 * Holds its host BulletinFragment and receives error codes from a module call, but its onError
 * body is empty, so every error is dropped.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

//招标数据拉取错误
class BulletinErrorCallback implements ModuleCallback.ErrorCallback {
    final BulletinFragment bulletinFragment;

    BulletinErrorCallback(BulletinFragment hostFragment) {
        this.bulletinFragment = hostFragment;
    }

    @Override
    public void onError(int errorCode) {

    }
}
