package com.valnorel.app.datasource;

import org.json.JSONException;
import org.json.JSONObject;

/** Callback for successful JSON object response */
public interface DataCallback$SuccessCallback {
    /**
     * May throw JSONException, so callers must handle parse errors from implementations.
     */
    void onSuccess(JSONObject result) throws JSONException;
}
