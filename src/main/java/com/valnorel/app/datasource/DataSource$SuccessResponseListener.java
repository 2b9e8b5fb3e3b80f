/*
 * Receives a parsed JSON object from Volley for both DataSource$DataRequest and
 * DataSource$MultipartChangeRequest, logs it and passes it to the caller's callback. When the
 * callback throws JSONException, for example on a missing field, the error ends here as a toast
 * and the caller's failure callback is not called.
 */
package com.valnorel.app.datasource;

import com.android.volley.Response;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.GlobalStore;

import org.json.JSONException;
import org.json.JSONObject;

class DataSource$SuccessResponseListener
    implements Response.Listener
{
    private DataCallback.SuccessCallback callback;
    private DataCallback.FailureCallback failureCallback;
    final DataSource source;

    public DataSource$SuccessResponseListener(DataSource dataSource, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback errorCallback)
    {
        source = dataSource;
        callback = null;
        failureCallback = null;
        callback = successCallback;
        failureCallback = errorCallback;
    }

    public void handleObject(JSONObject response)
    {
        try
        {
            // The full reply text is logged on each success.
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
        handleObject((JSONObject)response);
    }
}
