/*
 * Sends a Volley request whose reply must be a JSON array. Success goes to
 * DataSource$SuccessArrayResponseListener and errors go to DataSource$FailureResponseListener,
 * both bound to the same DataSource. getHeaders reads that DataSource's session fields each time
 * the request is sent, so a session the failure listener has cleared drops the auth headers from
 * later requests.
 */
package com.valnorel.app.datasource;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

class DataSource$ArrayRequest extends JsonArrayRequest
{
    final DataSource source;

    public DataSource$ArrayRequest(DataSource dataSource, int method, String url, JSONArray jsonRequest, DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback)
    {
        super(method, url, jsonRequest, new DataSource$SuccessArrayResponseListener(dataSource, successCallback, failureCallback), new DataSource$FailureResponseListener(dataSource, failureCallback));
        source = dataSource;
        // The timeout is ten seconds with zero retries and a backoff multiplier of 1.0. A slow
        // reply fails once and goes straight to the failure listener.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse)
    {
        Response response;
        try
        {
            // The body is decoded as UTF-8 whatever charset the reply declares. A reply that is
            // not a JSON array, such as an HTML page sent with status 200, becomes a ParseError
            // and reaches the failure listener instead of the array callback.
            String body = new String(networkResponse.data, "utf-8");
            response = Response.success(new JSONArray(body), HttpHeaderParser.parseCacheHeaders(networkResponse));
        }
        catch(UnsupportedEncodingException e)
        {
            response = Response.error(new ParseError(e));
        }
        catch(JSONException e)
        {
            response = Response.error(new ParseError(e));
        }
        return response;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "utf-8");
        headers.put("Content-Type", "application/json");
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("User-Agent", "1android");
        // Authorization and Tnnt are added only while a token is held, so a token abc is sent as
        // Token abc.
        if(source.authToken != null)
        {
            headers.put("Authorization", String.format("Token %s", new Object[] {
                source.authToken
            }));
            headers.put("Tnnt", source.tnnt);
        }
        return headers;
    }
}
