/*
 * Sends a Volley request whose reply must be a JSON object, and serves every GET, POST and PUT
 * that DataSource makes with a map body. The success path goes through
 * DataSource$SuccessResponseListener and the error path through
 * DataSource$FailureResponseListener. getHeaders reads the shared session fields on each send, so
 * the auth headers follow whatever session DataSource holds at that moment.
 */
package com.valnorel.app.datasource;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DataSource$DataRequest extends JsonObjectRequest
{
    final DataSource source;

    public DataSource$DataRequest(DataSource dataSource, int method, String url, JSONObject jsonRequest, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback)
    {
        super(method, url, jsonRequest, new DataSource$SuccessResponseListener(dataSource, successCallback, failureCallback), new DataSource$FailureResponseListener(dataSource, failureCallback));
        source = dataSource;
        // Ten-second timeout and no retries, so a POST or PUT is never sent twice by Volley.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse)
    {
        Response response;
        try
        {
            // Decoded as UTF-8 regardless of the declared charset. A JSON array or non-JSON text
            // at the top level fails the JSONObject constructor and is delivered as a ParseError.
            String body = new String(networkResponse.data, "utf-8");
            response = Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(networkResponse));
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
        // The session headers appear only once a token exists, so login and signup requests go out
        // without them.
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
