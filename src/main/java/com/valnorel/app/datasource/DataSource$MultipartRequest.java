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

/**
 * Base for multipart requests. The constructor sets no fields, so a subclass must assign entity,
 * listener and source before queuing; getBody, getBodyContentType, getHeaders and deliverSuccess
 * all dereference them.
 */
public class DataSource$MultipartRequest extends Request
{
    private HttpEntity entity;
    private Response.Listener listener;
    DataSource source;

    @Override
    protected void deliverResponse(Object obj)
    {
        deliverSuccess((JSONObject)obj);
    }

    @Override
    public String getBodyContentType()
    {
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        try
        {
            entity.writeTo(bytearrayoutputstream);
        }
        catch(IOException ioexception)
        {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            throw new RuntimeException("IOException writing to ByteArrayOutputStream", ioexception);
        }
        return bytearrayoutputstream.toByteArray();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkresponse)
    {
        Response response;
        try
        {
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

    protected void deliverSuccess(JSONObject jsonobject)
    {
        listener.onResponse(jsonobject);
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("Charset", "utf-8");
        // No Content-Type header is set here; the body type comes only from the entity through
        // getBodyContentType.
        hashmap.put("X-Requested-With", "XMLHttpRequest");
        hashmap.put("User-Agent", "1android");
        if(source.authToken != null)
        {
            hashmap.put("Authorization", String.format("Token %s", new Object[] {
                source.authToken
            }));
            hashmap.put("Tnnt", source.tnnt);
        }
        return hashmap;
    }

    protected DataSource$MultipartRequest()
    {
        super(null, null);
    }
}
