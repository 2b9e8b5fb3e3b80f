/*
 * Error side of the bulk cancel request sent by DynamicsSubmitListener. It only logs a failure
 * event for adapter type 0 or 2, and leaves the popup and selection untouched.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class CommentErrorCallback implements ModuleCallback.ErrorCallback {
    final DynamicsSubmitListener listener;

    CommentErrorCallback(DynamicsSubmitListener listener) {
        this.listener = listener;
    }


    @Override
    public void onError(int errorCode) {
        // Any other adapter type logs nothing.
        if(listener.adapter.type == 0){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.logicMyTaskDeletePageDeleteFail);
        }else if(listener.adapter.type == 2){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.logicMyTaskDeletePageDeleteFail2);
        }
    }
}
