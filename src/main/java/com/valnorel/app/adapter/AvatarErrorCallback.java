/*
 * Error side of the assignee avatar request: a failed load is ignored, and the row keeps whatever
 * image it already shows.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback;

class AvatarErrorCallback implements ModuleCallback.ErrorCallback {
    final ResponsibleAdapter adapter;

    AvatarErrorCallback(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onError(int errorCode) {
    }
}
