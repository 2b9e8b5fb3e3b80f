/*
 * Reacts to the change-responsible-person picker. Cancel hides the picker, while confirm and add
 * hand control back to the picker. Remove turns the first checked entry into an assignee-change
 * request sent through the bulletin module, and both callbacks are given this listener so they can
 * reach the fragment.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.module.task.ChangeChargePersonSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 任务动态 — 变更负责人选择列表回调
 */
class ChargePersonPickListener implements ChangeChargePersonSelectionListener {
    final TaskDynamicsFragment fragment;

    ChargePersonPickListener(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.changeChargeList.hide();
    }

    @Override
    public void onConfirm(Map<String, Boolean> selected) {
        fragment.changeChargeList.handleConfirm();
    }

    @Override
    public void onAdd() {
        fragment.changeChargeList.slideInPrimaryPanel();
    }

    @Override
    public void onRemove(Map<String, Boolean> selected) {
        ChargePerson selectedPerson = null;
        // Keys are indices into chargePersons written as strings, so key "2" picks
        // chargePersons.get(2). The first entry whose value is true ends the search.
        Iterator iter = selected.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if ((Boolean) entry.getValue()) {
                selectedPerson = fragment.chargePersons.get(Integer.valueOf((String) entry.getKey()));
                break;
            }
        }
        if (selectedPerson != null) {
            // The request body is a one-element list holding a map with the task id and the new
            // assignee id.
            List<Object> updates = new ArrayList<Object>();
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("id", fragment.taskInfo.id);
            item.put("assignee_id", selectedPerson.id);
            updates.add(item);
            BusinessManager.getInstance().bulletinModule().changeChargePerson(
                    fragment.dynamicsType, updates,
                    new ChargePersonChangedCallback(this),
                    new ChargePersonChangeErrorCallback(this));
        } else {
            // With nothing checked, no request is sent and the picker's primary panel is shown
            // again.
            fragment.changeChargeList.showPrimaryPanel();
        }
    }
}
