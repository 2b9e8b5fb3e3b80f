package com.valnorel.app.datasource;

import org.json.JSONArray;
import org.json.JSONException;

/** Callback for successful JSON array response */
public interface DataCallback$SuccessArrayCallback {
    /**
     * May throw JSONException, so callers must handle parse errors from implementations.
     */
    void onSuccess(JSONArray result) throws JSONException;
}
