/*
 * Replaces the module's contact list with the "results" array of a paged response, caching each
 * entry through cacheContact with false, then records "count" as contactCount and hands the shared
 * contactList to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$47
    implements DataCallback.SuccessCallback
{

    BulletinModule$47(BulletinModule bulletinmodule, ModuleCallback.ContactListCallback contactlistcallback)
    {
        module = bulletinmodule;
        callback = contactlistcallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
        throws JSONException
    {
        // Both collections are emptied first, so a null response leaves them empty and
        // contactCount unchanged.
        if(module.contactList != null)
            module.contactList.clear();
        if(module.contacts != null)
            module.contacts.clear();
        if(jsonobject != null)
        {
            // getJSONArray throws JSONException when "results" is missing or not an array, ending
            // the handler before the callback.
            JSONArray jsonarray = jsonobject.getJSONArray("results");
            for(int i = 0; i < jsonarray.length(); i++)
            {
                ContactInfo.Contact contact = module.cacheContact(jsonarray.get(i).toString(), false);
                module.contactList.add(contact);
            }

            module.contactCount = jsonobject.optInt("count");
        }
        if(callback != null)
            callback.onSuccess(module.contactList);
    }

    final BulletinModule module;
    final ModuleCallback.ContactListCallback callback;
}
