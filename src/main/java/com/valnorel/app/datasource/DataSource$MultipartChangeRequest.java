/*
 * Uploads one file as a multipart body and parses the reply as a JSON object. The constructor
 * builds the multipart entity once from a field name and a file path. Volley then reads the wire
 * data through getBodyContentType and getBody, and parseNetworkResponse turns the reply into a
 * JSONObject that deliverResponse hands to DataSource$SuccessResponseListener. Errors go to the
 * DataSource$FailureResponseListener given to the superclass, so session handling matches the JSON
 * requests.
 */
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

public class DataSource$MultipartChangeRequest extends Request
{
    /**
     * Built once in the constructor and read each time Volley asks for the body or its content
     * type.
     */
    private HttpEntity entity;
    /**
     * Held here because the raw Request base class keeps only the error listener; success delivery
     * goes through deliverSuccess.
     */
    private Response.Listener listener;
    final DataSource source;

    @Override
    protected void deliverResponse(Object response)
    {
        // Volley calls this with the value of a successful parseNetworkResponse, which is built
        // only from a JSONObject, so the cast holds.
        deliverSuccess((JSONObject)response);
    }

    public DataSource$MultipartChangeRequest(DataSource dataSource, int method, String url, String fieldName, String filePath, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback)
    {
        super(method, url, new DataSource$FailureResponseListener(dataSource, failureCallback));
        source = dataSource;
        listener = new DataSource$SuccessResponseListener(dataSource, successCallback, failureCallback);
        entity = buildEntity(fieldName, filePath);
        // Ten-second timeout and no retries, so a failed upload is not sent again.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    private HttpEntity buildEntity(String fieldName, String filePath)
    {
        return buildMultipartEntity(fieldName, new File(filePath));
    }

    private HttpEntity buildMultipartEntity(String fieldName, File file)
    {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        file.getName();
        builder.addPart(fieldName, new FileBody(file));
        return builder.build();
    }

    @Override
    public String getBodyContentType()
    {
        // Takes the entity's own content type, which for a multipart entity carries the boundary
        // that separates the parts.
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody()
    {
        // The whole entity, file contents included, is written into memory before sending, so
        // memory use grows with the file size.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try
        {
            entity.writeTo(outputStream);
        }
        catch(IOException e)
        {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            // getBody cannot throw a checked IOException, so a failed write becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return outputStream.toByteArray();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkResponse)
    {
        Response response;
        try
        {
            // Decoded as UTF-8; a reply that is not a JSON object becomes a ParseError and goes to
            // the failure listener.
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

    protected void deliverSuccess(JSONObject response)
    {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "utf-8");
        headers.put("Content-Type", "multipart/form-data");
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
}
