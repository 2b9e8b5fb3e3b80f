/*
 * Failure handler for the delete-contacts request that still applies partial results. The failure
 * message is parsed as a JSON array of per-contact entries, and entries with no message text are
 * treated as removed and dropped from the module's contacts map and contactList. It then shows the
 * delete_contact_tips toast and forwards the code.
 */
package com.valnorel.app.business.module;

import android.text.TextUtils;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$64 implements DataCallback.FailureCallback {
    final BulletinModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    BulletinModule$64(BulletinModule bulletinModule, ModuleCallback.ErrorCallback errorCallback) {
        this.module = bulletinModule;
        this.errorCallback = errorCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.FailureCallback
    public void onFailure(int code, String message) {
        // When the message is null (no response) or not a JSON array, the stack trace is printed.
        // No toast is shown but errorCallback is still called.
        try {
            JSONArray response = new JSONArray(message == null ? "" : message);
            // If an item is not a JSON object, getJSONObject throws partway through the loop, so
            // earlier removals stay while the toast is skipped.
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                // An entry whose "message" is absent or empty counts as deleted; e.g.
                // [{"id":"a"},{"id":"b","message":"x"}] removes only contact a.
                if (TextUtils.isEmpty(object.optString("message"))) {
                    String contractId = object.optString("id");
                    if (this.module.contacts.containsKey(contractId)) {
                        // The list removal reads the object from the map, so it has to come before
                        // the map removal.
                        this.module.contactList.remove(this.module.contacts.get(contractId));
                        this.module.contacts.remove(contractId);
                    }
                }
            }
            // One toast per failure, however many entries were removed.
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.delete_contact_tips));
            if (this.errorCallback != null) {
                this.errorCallback.onError(code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.errorCallback != null) {
                this.errorCallback.onError(code);
            }
        }
    }
}
