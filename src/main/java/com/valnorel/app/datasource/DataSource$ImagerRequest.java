/*
 * Loads an image through Volley's ImageRequest while sending the same header set as the JSON
 * requests, so the current token and tnnt go with each image fetch.
 */
package com.valnorel.app.datasource;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

class DataSource$ImagerRequest extends ImageRequest
{
    final DataSource source;

    public DataSource$ImagerRequest(DataSource dataSource, String url, Response.Listener listener, int maxWidth, int maxHeight, Bitmap.Config config, 
            Response.ErrorListener errorListener)
    {
        // No retry policy is set here, so ImageRequest keeps its own. Errors go to whatever error
        // listener the caller passed; DataSource passes its failure listener.
        super(url, listener, maxWidth, maxHeight, config, errorListener);
        source = dataSource;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "utf-8");
        headers.put("Content-Type", "application/json");
        headers.put("User-Agent", "1android");
        headers.put("X-Requested-With", "XMLHttpRequest");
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
