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

/**
 * JSON-array counterpart of DataRequest, with the same headers, timeout and parsing. The response
 * body must be a top-level JSON array; an object body fails with ParseError.
 */
class DataSource$ArrayRequest extends JsonArrayRequest
{
    final DataSource source;

    public DataSource$ArrayRequest(DataSource datasource, int i, String s, JSONArray jsonarray, DataCallback.SuccessArrayCallback successarraycallback, DataCallback.FailureCallback failurecallback)
    {
        super(i, s, jsonarray, new DataSource$SuccessArrayResponseListener(datasource, successarraycallback, failurecallback), new DataSource$FailureResponseListener(datasource, failurecallback));
        source = datasource;
        // 10 second timeout and zero retries, so each request is attempted once. The backoff
        // multiplier has no effect without retries.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse networkresponse)
    {
        Response response;
        try
        {
            // Decodes as UTF-8 whatever charset the response declares. An empty or non-JSON body
            // becomes a ParseError, which reaches the failure callback as code 100 because it
            // carries no response.
            String s = new String(networkresponse.data, "utf-8");
            response = Response.success(new JSONArray(s), HttpHeaderParser.parseCacheHeaders(networkresponse));
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            response = Response.error(new ParseError(unsupportedencodingexception));
        }
        catch(JSONException jsonexception)
        {
            response = Response.error(new ParseError(jsonexception));
        }
        return response;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("Charset", "utf-8");
        hashmap.put("Content-Type", "application/json");
        hashmap.put("X-Requested-With", "XMLHttpRequest");
        hashmap.put("User-Agent", "1android");
        // Read when the request is sent, so a session cleared after queuing sends the request
        // without auth headers.
        if(source.authToken != null)
        {
            hashmap.put("Authorization", String.format("Token %s", new Object[] {
                source.authToken
            }));
            hashmap.put("Tnnt", source.tnnt);
        }
        return hashmap;
    }
}
