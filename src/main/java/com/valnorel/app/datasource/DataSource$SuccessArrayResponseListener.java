/*
 * Receives a parsed JSON array from Volley, logs it and hands it to the caller's array callback. A
 * JSONException thrown by that callback while it reads the array is caught here and shown as a
 * toast instead of reaching Volley.
 */
package com.valnorel.app.datasource;

import com.android.volley.Response;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.GlobalStore;

import org.json.JSONArray;
import org.json.JSONException;

class DataSource$SuccessArrayResponseListener
    implements Response.Listener
{
    private DataCallback.SuccessArrayCallback callback;
    private DataCallback.FailureCallback failureCallback;
    final DataSource source;

    public DataSource$SuccessArrayResponseListener(DataSource dataSource, DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback errorCallback)
    {
        source = dataSource;
        callback = null;
        failureCallback = null;
        callback = successCallback;
        failureCallback = errorCallback;
    }

    public void handleArray(JSONArray response)
    {
        try
        {
            AppLog.logDebug("data", response.toString());
            if(callback != null)
                callback.onSuccess(response);
        }
        catch(JSONException e)
        {
            GlobalStore.getMessageHelper().showToast(App.getString2(0x7f060188));
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // Volley passes the result of DataSource$ArrayRequest.parseNetworkResponse, which on
        // success is built only from a JSONArray.
        handleArray((JSONArray)response);
    }
}
