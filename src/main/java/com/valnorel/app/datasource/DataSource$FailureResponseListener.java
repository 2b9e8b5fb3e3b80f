/*
 * Turns every Volley error into a call on the caller's failure callback, and ends the session when
 * the server rejects it. A status of 401 or 403, or a body containing the token error text, clears
 * the shared DataSource's token, tnnt and formal flag and their stored preferences. It then shows
 * a toast, closes pages, and either reopens the home page or restarts the app. The callback still
 * runs afterwards with the status and body.
 */
package com.valnorel.app.datasource;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.common.Utility;

import java.io.UnsupportedEncodingException;

class DataSource$FailureResponseListener
    implements Response.ErrorListener
{
    /**
     * May be null; each use checks it first.
     */
    private DataCallback.FailureCallback callback;
    final DataSource source;

    public DataSource$FailureResponseListener(DataSource datasource, DataCallback.FailureCallback failurecallback)
    {
        source = datasource;
        callback = null;
        callback = failurecallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        try
        {
            // A missing networkResponse means no HTTP reply was parsed, as with a timeout, a lost
            // connection or a ParseError from parseNetworkResponse. All of these reach the
            // callback as code 100 with a null body.
            if(volleyerror.networkResponse != null)
            {
                String s = new String(volleyerror.networkResponse.data, "utf-8");
                int i = volleyerror.networkResponse.statusCode;
                AppLog.logDebug("ff", (new StringBuilder()).append("errorCode--->").append(i).toString());
                AppLog.logDebug("ff", (new StringBuilder()).append("responseBody===>").append(s).toString());
                if(i == 401 || i == 403)
                {
                    // Clearing the fields first means any request sent from here on carries no
                    // Authorization or Tnnt header, since each request's getHeaders checks
                    // authToken.
                    source.authToken = null;
                    source.tnnt = null;
                    source.formalUser = false;
                    Utility.deletePreference("auth_token");
                    Utility.deletePreference("tnnt");
                    Utility.deletePreference("formal_user");
                    GlobalStore.getMessageHelper().showToast(App.getString2(0x7f060196));
                    GlobalStore.getPageHelper().closePages(16);
                    // Reuses the home page when it is already open; otherwise the whole app
                    // restarts.
                    if(GlobalStore.getPageHelper().hasPage(Define.KEY_PAGEID.PAGE_HOME))
                    {
                        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
                    } else
                    {
                        AppHelper.restartApp(App.getContext());
                    }
                }
                // A body mentioning "Invalid token" ends the session the same way with any other
                // status.
                if(i != 401 && i != 403 && s.contains("Invalid token"))
                {
                    source.authToken = null;
                    source.tnnt = null;
                    source.formalUser = false;
                    Utility.deletePreference("auth_token");
                    Utility.deletePreference("tnnt");
                    Utility.deletePreference("formal_user");
                    GlobalStore.getMessageHelper().showToast(App.getString2(0x7f060196));
                    GlobalStore.getPageHelper().closePages(16);
                    if(GlobalStore.getPageHelper().hasPage(Define.KEY_PAGEID.PAGE_HOME))
                    {
                        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
                    } else
                    {
                        AppHelper.restartApp(App.getContext());
                    }
                }
                if(callback != null)
                {
                    // Status 500 and 502 add a generic toast on top of the callback, but only when
                    // a callback was given. Other statuses leave any message to the caller.
                    if(i == 502 || i == 500)
                        GlobalStore.getMessageHelper().showToast(App.getString2(0x7f06026a));
                    callback.onFailure(i, s);
                }
            } else
            if(callback != null)
                callback.onFailure(100, null);
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            // Same outcome as a missing response: code 100 and no body.
            if(callback != null)
                callback.onFailure(100, null);
            return;
        }
    }
}
