/*
 * Success handler that parses the response's "results" array into contacts via cacheContact and
 * hands them to the caller as a new list.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$73 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.ContactListCallback contactListCallback;

    BulletinModule$73(BulletinModule bulletinModule, ModuleCallback.ContactListCallback contactListCallback) {
        this.module = bulletinModule;
        this.contactListCallback = contactListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) throws JSONException {
        // A fresh local list is built on each call, so this handler appends nothing to the
        // module's contactList, and repeated calls do not accumulate.
        List<ContactInfo.Contact> contacts = new ArrayList<>();
        // getJSONArray throws JSONException when "results" is missing or not an array, leaving
        // onSuccess before any callback.
        JSONArray array = response.getJSONArray("results");
        for (int i = 0; i < array.length(); i++) {
            contacts.add(this.module.cacheContact(array.get(i).toString(), false));
        }
        if (this.contactListCallback != null) {
            this.contactListCallback.onSuccess(contacts);
        }
    }
}
