/*
 * Success handler for a single contact that parses the response via cacheContact, appends the
 * result to the module's shared contactList and passes it to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$57 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.ContactCallback contactCallback;

    BulletinModule$57(BulletinModule bulletinModule, ModuleCallback.ContactCallback contactCallback) {
        this.module = bulletinModule;
        this.contactCallback = contactCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) {
        ContactInfo.Contact contact = null;
        // A null response skips both the append and the callback, so on that path the caller hears
        // nothing.
        if (response != null) {
            contact = this.module.cacheContact(response.toString(), false);
            this.module.contactList.add(contact);
            if (this.contactCallback != null) {
                this.contactCallback.onSuccess(contact);
            }
        }
    }
}
