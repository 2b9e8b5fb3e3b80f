package com.valnorel.app.datasource;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multipart upload of one file under a named form field. The response must be a JSON object and is
 * delivered through SuccessResponseListener; errors go through FailureResponseListener.
 */
public class DataSource$MultipartChangeRequest extends Request
{
    private HttpEntity entity;
    private Response.Listener listener;
    final DataSource source;

    @Override
    protected void deliverResponse(Object obj)
    {
        // The cast holds because parseNetworkResponse only ever succeeds with a JSONObject.
        deliverSuccess((JSONObject)obj);
    }

    public DataSource$MultipartChangeRequest(DataSource datasource, int i, String s, String s1, String s2, DataCallback.SuccessCallback successcallback, DataCallback.FailureCallback failurecallback)
    {
        super(i, s, new DataSource$FailureResponseListener(datasource, failurecallback));
        source = datasource;
        listener = new DataSource$SuccessResponseListener(datasource, successcallback, failurecallback);
        // The entity is built once here, but the file's bytes are read only when getBody writes
        // it.
        entity = buildEntity(s1, s2);
        // 10 second timeout with no retries, so the upload is attempted once.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    private HttpEntity buildEntity(String s, String s1)
    {
        return buildMultipartEntity(s, new File(s1));
    }

    private HttpEntity buildMultipartEntity(String s, File file)
    {
        MultipartEntityBuilder multipartentitybuilder = MultipartEntityBuilder.create();
        file.getName();
        multipartentitybuilder.addPart(s, new FileBody(file));
        return multipartentitybuilder.build();
    }

    @Override
    public String getBodyContentType()
    {
        // The entity's content type includes the boundary the builder generated. The server needs
        // it to split the parts, and the bare type in getHeaders lacks it.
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
            throw new IllegalStateException(ioexception);
        }
        return bytearrayoutputstream.toByteArray();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkresponse)
    {
        Response response;
        try
        {
            // Same UTF-8 decoding as DataRequest; a non-JSON reply is reported as code 100.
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
        hashmap.put("Content-Type", "multipart/form-data");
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
}
