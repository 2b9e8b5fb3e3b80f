/*
 * Handles the add-dynamics popup buttons for a ResponsibleAdapter. Cancel closes the popup and
 * logs an event. Submit builds one request condition per affected task, each pairing the entered
 * comment with the task id. It sends them all in a single bulletin-module cancel call whose
 * callbacks update the list. Affected rows come from the ticked selectedPositions when there are
 * any, otherwise from the single selectedIndex set by a row's comment button.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.module.task.TaskDynamicsSubmitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DynamicsSubmitListener implements TaskDynamicsSubmitListener{
    final ResponsibleAdapter adapter;

    DynamicsSubmitListener(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onCancel() {
        // The selection is kept here, so reopening the form still targets the same rows.
        adapter.dismissPopup();
        if(adapter.type == 0){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDeletePageCancelButton);
        }else if(adapter.type == 2){
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDeletePageCancelButton2);
        }
    }

    @Override
    public void onSubmit(String comment,int schedule) {
        List<Object> conditions = new ArrayList<Object>();
        // Example: selectedPositions [0, 2] yields two conditions, {comment, id of
        // responsibles[0]} and {comment, id of responsibles[2]}. With none ticked and
        // selectedIndex 1, it yields one condition for responsibles[1].
        if(adapter.selectedPositions.size() > 0){
            for(int i = 0; i < adapter.selectedPositions.size(); i ++){
                Map<String , Object>  condition = new HashMap<String, Object>();
                condition.put("comment", comment);
                condition.put("id", ((TaskInfo.Responsible) adapter.responsibles.get((Integer) adapter.selectedPositions.get(i))).id);
                conditions.add(condition);
            }
        }else{
            Map<String , Object>  condition = new HashMap<String, Object>();
            condition.put("comment", comment);
            // selectedIndex must point at an existing row here, because get throws for -1 or any
            // out-of-range index.
            condition.put("id", ((TaskInfo.Responsible) adapter.responsibles.get(adapter.selectedIndex)).id);
            conditions.add(condition);
        }
        // changeType becomes 1 for type 0 and 3 for type 2, the same codes bindView assigns in the
        // adapter. Any other type keeps 1 and logs nothing.
        int changeType = 1;
        if(adapter.type == 0){
            changeType = 1;
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDeletePageConfirmButton);
        }else if(adapter.type == 2){
            changeType = 3;
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskDeletePageConfirmButton2);
        }
        // Success and failure are handled by CommentSuccessCallback and CommentErrorCallback,
        // which both reach the adapter through this listener.
        BusinessManager.getInstance().bulletinModule().cancel(changeType, conditions, new CommentSuccessCallback(this), new CommentErrorCallback(this));
    }
}
