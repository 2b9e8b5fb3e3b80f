/*
 * Replaces the module's pending contact list with the contacts in a response, caching each through
 * the module, and hands that list to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ContactListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final ModuleCallback.ContactListCallback callback;

        ContactListSuccess(BulletinModule module, ModuleCallback.ContactListCallback callback) {
            this.module = module;
            this.callback = callback;
        }


        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // Cleared on every call, not per page, so each response replaces the previous
            // contents.
            if (null != module.pendingContacts)
            {
                module.pendingContacts.clear();
            }
            // Null data leaves the list empty and the callback uncalled.
            if (null != data)
            {
                JSONArray arr = data.getJSONArray("results");
                for (int i = 0; i < arr.length(); i++)
                {
                	ContactInfo.Contact contact = module.cacheContact(arr.get(i).toString(), false);

                	// Kept in response order.
                	module.pendingContacts.add(contact);
                }
                if (null != callback)
                {
                    callback.onSuccess(module.pendingContacts);
                }
            }
        }
    };
