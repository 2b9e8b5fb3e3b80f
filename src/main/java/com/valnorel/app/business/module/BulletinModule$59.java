/*
 * Success handler for a single contact that parses the response via cacheContact with its flag set
 * to true and hands the result to the caller, leaving contactList untouched.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$59 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.ContactCallback contactCallback;

    BulletinModule$59(BulletinModule bulletinModule, ModuleCallback.ContactCallback contactCallback) {
        this.module = bulletinModule;
        this.contactCallback = contactCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) {
        ContactInfo.Contact contact = null;
        // A null response ends the handler without any callback.
        if (response != null) {
            contact = this.module.cacheContact(response.toString(), true);
            if (this.contactCallback != null) {
                this.contactCallback.onSuccess(contact);
            }
        }
    }
}
