/*
 * Runs once the change-charge-person request succeeds. It notifies the refresh listener and slides
 * each affected row out, and each animation reloads the list. It then returns the picker to its
 * primary panel, closes the popup and resets all selection state.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

import org.json.JSONArray;

class ChangeChargeSuccessCallback implements ModuleCallback.TaskDynamicsListCallback {
    final ResponsibleAdapter adapter;

    ChangeChargeSuccessCallback(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onSuccess(JSONArray arr) {
        if(adapter.refreshListener != null)
            adapter.refreshListener.onRefresh();
        // With no ticked rows, the single row chosen by its own button (selectedIndex) is
        // animated. Otherwise every ticked position's stored view is animated.
        if(adapter.selectedPositions.size() == 0){
            adapter.animateThenReload((View) adapter.selectedViews.get(adapter.selectedIndex),adapter.selectedIndex);
        }else{
            for(int i = 0 ; i < adapter.selectedPositions.size() ; i ++){
                adapter.animateThenReload((View) adapter.selectedViews.get(adapter.selectedPositions.get(i)),(Integer) adapter.selectedPositions.get(i));
            }
        }
        adapter.chargePersonList.showPrimaryPanel();
        adapter.popupWindow.dismiss();
        adapter.selectedPositions.clear();
        adapter.selectedViews.clear();
        // -1 marks that no single row is chosen.
        adapter.selectedIndex = -1;
    }
}
