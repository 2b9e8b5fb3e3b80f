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

/**
 * Standard request for JSON-object responses. Every call in DataSource except the array, image and
 * upload calls uses it.
 */
class DataSource$DataRequest extends JsonObjectRequest
{
    final DataSource source;

    public DataSource$DataRequest(DataSource datasource, int i, String s, JSONObject jsonobject, DataCallback.SuccessCallback successcallback, DataCallback.FailureCallback failurecallback)
    {
        super(i, s, jsonobject, new DataSource$SuccessResponseListener(datasource, successcallback, failurecallback), new DataSource$FailureResponseListener(datasource, failurecallback));
        source = datasource;
        // 10 second timeout, attempted once: zero retries, so a POST or PUT is never re-sent by
        // Volley.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkresponse)
    {
        Response response;
        try
        {
            // UTF-8 regardless of the declared charset. An empty body, such as a 204, fails JSON
            // parsing and is reported to the caller as code 100.
            String s = new String(networkresponse.data, "utf-8");
            response = Response.success(new JSONObject(s), HttpHeaderParser.parseCacheHeaders(networkresponse));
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
        // Token and tenant are read at send time and sent as a pair.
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
