/*
 * Copies four counters from the response into module fields: assignee, inferior_as_assignee,
 * participant and inferior_as_participant, then signals the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$37
    implements DataCallback.SuccessCallback
{

    BulletinModule$37(BulletinModule bulletinmodule, ModuleCallback.VoidCallback voidcallback)
    {
        module = bulletinmodule;
        callback = voidcallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        // optInt gives 0 for a missing key, so an incomplete response resets that count instead of
        // keeping its old value.
        module.responsibleCount = jsonobject.optInt("assignee");
        module.xiaResponsibleCount = jsonobject.optInt("inferior_as_assignee");
        module.participateCount = jsonobject.optInt("participant");
        module.xiaParticipateCount = jsonobject.optInt("inferior_as_participant");
        if(callback != null)
            callback.onSuccess();
    }

    final BulletinModule module;
    final ModuleCallback.VoidCallback callback;
}
