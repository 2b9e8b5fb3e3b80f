/*
 * Failure handler for the delete-enterprises request that applies partial results. The message is
 * parsed as a JSON array, and each entry with no message text is taken as a removed enterprise and
 * dropped from the enterprises map and enterpriseList. The caller is then told the code and the
 * delete_enterprise_tips toast is shown.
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

class BulletinModule$66 implements DataCallback.FailureCallback {
    final BulletinModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    BulletinModule$66(BulletinModule bulletinModule, ModuleCallback.ErrorCallback errorCallback) {
        this.module = bulletinModule;
        this.errorCallback = errorCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.FailureCallback
    public void onFailure(int code, String message) {
        // A null message (no response) or one that is not a JSON array prints the stack trace,
        // then calls back and shows the toast.
        try {
            JSONArray response = new JSONArray(message == null ? "" : message);
            // A non-object item throws partway through the loop; removals made so far stay, and
            // the catch block still reports the code and shows the same toast.
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                // E.g. [{"id":"e1"},{"id":"e2","message":"x"}] removes e1 from both caches and
                // leaves e2; ids not in the map are skipped.
                if (TextUtils.isEmpty(object.optString("message"))) {
                    String enterpriseId = object.optString("id");
                    if (this.module.enterprises.containsKey(enterpriseId)) {
                        // The list removal reads the object from the map, so it must precede the
                        // map removal.
                        this.module.enterpriseList.remove(this.module.enterprises.get(enterpriseId));
                        this.module.enterprises.remove(enterpriseId);
                    }
                }
            }
            // Here the error callback runs before the toast, the reverse of the contact handler's
            // order.
            if (this.errorCallback != null) {
                this.errorCallback.onError(code);
            }
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.delete_enterprise_tips));
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.errorCallback != null) {
                this.errorCallback.onError(code);
            }
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.delete_enterprise_tips));
        }
    }
}
