/*
 * Error side of the type-2 row avatar request: a failed load is ignored, and the row keeps its
 * current image.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback;

class ItemAvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final ResponsibleAdapter adapter;

    ItemAvatarErrorCallback(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onError(int errorCode) {
    }
}
