package com.valnorel.app.datasource;

import com.android.volley.Response;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.GlobalStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a parsed JSON object to the caller. A JSONException from the caller's onSuccess, including
 * a missing key in login's handler, ends as a toast, and no failure callback runs.
 */
class DataSource$SuccessResponseListener
    implements Response.Listener
{
    private DataCallback.SuccessCallback callback;
    private DataCallback.FailureCallback failureCallback;
    final DataSource source;

    public DataSource$SuccessResponseListener(DataSource datasource, DataCallback.SuccessCallback successcallback, DataCallback.FailureCallback failurecallback)
    {
        source = datasource;
        callback = null;
        failureCallback = null;
        callback = successcallback;
        failureCallback = failurecallback;
    }

    public void handleObject(JSONObject jsonobject)
    {
        try
        {
            // Logs the full response body at debug level.
            AppLog.logDebug("data", jsonobject.toString());
            if(callback != null)
                callback.onSuccess(jsonobject);
        }
        catch(JSONException jsonexception)
        {
            GlobalStore.getMessageHelper().showToast(App.getString2(0x7f060188));
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleObject((JSONObject)obj);
    }
}
