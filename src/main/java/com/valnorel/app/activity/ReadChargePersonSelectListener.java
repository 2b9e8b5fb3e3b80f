/*
 * Applies the choice of one person in charge on the read activity. On confirm, the first entry
 * marked true becomes the responsible person, and that person is then dropped from the
 * participants. Cancel resets the list to its primary panel and hides it, and add and remove
 * events are ignored.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.module.task.ChangeChargePersonSelectionListener;

import java.util.Map;

/**
 * Confirm or cancel of the charge person selection of
 * {@link com.valnorel.app.activity.ReadActivity}.
 * A confirmed charge person is removed from the participate persons.
 */
class ReadChargePersonSelectListener implements ChangeChargePersonSelectionListener {

    final ReadActivity activity;

    ReadChargePersonSelectListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove(Map<String, Boolean> map) {
    }

    @Override
    public void onConfirm(Map<String, Boolean> map) {
        // The primary panel is restored first, so it is reset even when no entry is true.
        activity.chargePersonList.showPrimaryPanel();
        ChargePerson selectedChargePerson = null;
        // Keys are decimal-string positions in chargePersons. The loop stops at the first true
        // entry, and which entry that is depends on the map's iteration order.
        for (Map.Entry<String, Boolean> id : map.entrySet()) {
            if (id.getValue()) {
                selectedChargePerson = activity.chargePersons.get(Integer
                        .valueOf(id.getKey()));
                activity.chargePersonId = selectedChargePerson.id;
                break;
            }
        }
        // With no true entry nothing else changes and the list stays open.
        if (null != selectedChargePerson) {
            activity.responsiblePerson.setPerson(selectedChargePerson);
            activity.chargePersonList.hide();
            if (null != activity.participatePersons && activity.participatePersons.size() > 0) {
                for (int i = 0; i < activity.participatePersons.size(); i++) {
                    // Only the first participant with the same id is removed. The participant view
                    // is updated and its list hidden only when such a match exists.
                    if (activity.participatePersons.get(i).id == activity.chargePersonId) {
                        activity.participatePersons.remove(i);
                        activity.participatePerson.setPersons(activity.participatePersons);
                        activity.participateList.hide();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
        activity.chargePersonList.showPrimaryPanel();
        activity.chargePersonList.hide();
    }
}
