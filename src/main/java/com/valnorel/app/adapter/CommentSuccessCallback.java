/*
 * Runs when DynamicsSubmitListener's cancel request succeeds. It fires the refresh listener,
 * resets the comment input and closes the popup. It then animates the affected rows out, and each
 * animation's end reloads the list. Finally it empties the stored selection and logs a success
 * event for the adapter type.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

import org.json.JSONArray;

class CommentSuccessCallback implements ModuleCallback.TaskDynamicsListCallback {
    final DynamicsSubmitListener listener;

    CommentSuccessCallback(DynamicsSubmitListener listener) {
        this.listener = listener;
    }


    @Override
    public void onSuccess(JSONArray arr) {
        if(listener.adapter.refreshListener != null)
            listener.adapter.refreshListener.onRefresh();
        listener.adapter.addDynamicsView.resetInput();
        listener.adapter.popupWindow.dismiss();
        // An empty selectedPositions means a single row was chosen by its comment button, so
        // selectedIndex and the view stored under it are used. Otherwise every ticked position's
        // stored view is animated.
        if(listener.adapter.selectedPositions.size() == 0){
            listener.adapter.animateThenReload((View) listener.adapter.selectedViews.get(listener.adapter.selectedIndex),listener.adapter.selectedIndex);
        }else{
            for(int i = 0 ; i < listener.adapter.selectedPositions.size() ; i ++){
                listener.adapter.animateThenReload((View) listener.adapter.selectedViews.get(listener.adapter.selectedPositions.get(i)),(Integer) listener.adapter.selectedPositions.get(i));
            }
        }

        // Cleared only after the loop, because the loop reads both collections.
        listener.adapter.selectedPositions.clear();
        listener.adapter.selectedViews.clear();

        // Only types 0 and 2 log a success event.
        if(listener.adapter.type == 0){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.logicMyTaskDeletePageDeleteSuccess);
        }else if(listener.adapter.type == 2){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.logicMyTaskDeletePageDeleteSuccess2);
        }
    }
}
