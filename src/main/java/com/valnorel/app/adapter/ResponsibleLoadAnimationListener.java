/*
 * When a row's slide-out animation ends, rebuilds the adapter's data from the bulletin module:
 * responsibleList for type 0 and responsibleXiaList for type 2. The module list is copied into a
 * new list before being passed to setResponsibles, so the adapter never holds the module's own
 * list object. Other types get an empty list.
 */
package com.valnorel.app.adapter;

import android.view.animation.Animation;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.TaskInfo;

import java.util.ArrayList;
import java.util.List;

class ResponsibleLoadAnimationListener implements Animation.AnimationListener{
    final ResponsibleAdapter adapter;

    ResponsibleLoadAnimationListener(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        List<TaskInfo.Responsible> list = new ArrayList<TaskInfo.Responsible>();
        if(adapter.type == 0){
            list.addAll(BusinessManager.getInstance().bulletinModule().responsibleList());
        }else if(adapter.type == 2){
            list.addAll(BusinessManager.getInstance().bulletinModule().responsibleXiaList());
        }
        adapter.setResponsibles(list);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
