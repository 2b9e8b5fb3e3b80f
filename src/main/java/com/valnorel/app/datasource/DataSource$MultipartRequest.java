/*
 * Base for a multipart request whose body comes from an HttpEntity held in package-visible fields,
 * with the reply parsed as a JSON object. Volley reads the body through getBodyContentType and
 * getBody. It parses the reply in parseNetworkResponse and passes a success through
 * deliverResponse to listener. getHeaders adds the shared session headers from source.
 */
package com.valnorel.app.datasource;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSource$MultipartRequest extends Request
{
    HttpEntity entity;
    Response.Listener listener;
    DataSource source;

    @Override
    protected void deliverResponse(Object response)
    {
        deliverSuccess((JSONObject)response);
    }

    @Override
    public String getBodyContentType()
    {
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody()
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try
        {
            entity.writeTo(outputStream);
        }
        catch(IOException e)
        {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            // A failed write is rethrown as a RuntimeException carrying the same message as the
            // log line.
            throw new RuntimeException("IOException writing to ByteArrayOutputStream", e);
        }
        return outputStream.toByteArray();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkResponse)
    {
        Response response;
        try
        {
            String body = new String(networkResponse.data, "utf-8");
            // Decoded as UTF-8; a reply that is not a JSON object becomes a ParseError instead of
            // a success.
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

    protected void deliverSuccess(JSONObject response)
    {
        // listener receives only parsed successes; errors go to the error listener held by the
        // base Request.
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders()
    {
        // No Content-Type header is set here; the multipart type and its boundary come only from
        // getBodyContentType.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "utf-8");
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("User-Agent", "1android");
        if(source.authToken != null)
        {
            headers.put("Authorization", String.format("Token %s", new Object[] {
                source.authToken
            }));
            headers.put("Tnnt", source.tnnt);
        }
        return headers;
    }

    protected DataSource$MultipartRequest()
    {
        // Passes a null URL and a null error listener to the base Request.
        super(null, null);
    }
}
