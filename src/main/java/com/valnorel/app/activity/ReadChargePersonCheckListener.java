/*
 * Applies the participant selection of the read activity. On submit it rebuilds participatePersons
 * from the entries marked true, gives them to the participatePerson view and hides the list;
 * cancel only hides the list.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.task.ParticipatePersonSelectionListener;

import java.util.Map;

/**
 * Submit or cancel of the participate person selection of
 * {@link com.valnorel.app.activity.ReadActivity}.
 */
class ReadChargePersonCheckListener implements ParticipatePersonSelectionListener {

    final ReadActivity activity;

    ReadChargePersonCheckListener(ReadActivity activity) {
        this.activity = activity;
    }

    /**
     * The add and remove events are accepted and ignored.
     */
    @Override
    public void onAddNew() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public void onCancel() {
        activity.participateList.hide();
        activity.participateList.hide();
    }

    @Override
    public void onSubmit(Map<String, Boolean> resultMap) {
        activity.participateList.hide();
        // The list is cleared first, so the result holds only this submit's choices.
        activity.participatePersons.clear();
        // Each key is a decimal-string position in selectedChargePersons, for example {"0": true,
        // "2": false} adds only element 0. A non-numeric key throws NumberFormatException.
        for (Map.Entry<String, Boolean> entry : resultMap.entrySet()) {
            if (entry.getValue()) {
                activity.participatePersons.add(activity.selectedChargePersons
                        .get(Integer.valueOf(entry.getKey())));
            }
        }

        activity.participatePerson.setPersons(activity.participatePersons);
        activity.participateList.hide();
    }

}
