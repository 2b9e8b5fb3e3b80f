/*
 * Success handler for a delete-contacts request: each object in the returned array names a contact
 * id, and that contact is dropped from both the contacts map and contactList before the remaining
 * list goes to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$63 implements DataCallback.SuccessArrayCallback {
    final BulletinModule module;
    final ModuleCallback.ContactListCallback contactListCallback;

    BulletinModule$63(BulletinModule bulletinModule, ModuleCallback.ContactListCallback contactListCallback) {
        this.module = bulletinModule;
        this.contactListCallback = contactListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessArrayCallback
    public void onSuccess(JSONArray response) throws JSONException {
        if (response != null) {
            for (int i = 0; i < response.length(); i++) {
                String contractId = response.getJSONObject(i).optString("id");
                // The list entry is found through the map, so it must be removed from the list
                // before its map entry is deleted; ids not in the map are skipped.
                if (this.module.contacts.containsKey(contractId)) {
                    this.module.contactList.remove(this.module.contacts.get(contractId));
                    this.module.contacts.remove(contractId);
                }
            }
        }
        // The callback still fires with the unchanged list when response is null.
        if (this.contactListCallback != null) {
            this.contactListCallback.onSuccess(this.module.contactList);
        }
    }
}
