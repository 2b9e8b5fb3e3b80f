package com.valnorel.app.datasource;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Image request carrying the same auth headers as the JSON requests. It keeps ImageRequest's own
 * retry policy, whereas DataRequest and ArrayRequest set a single attempt.
 */
class DataSource$ImagerRequest extends ImageRequest
{
    final DataSource source;

    public DataSource$ImagerRequest(DataSource datasource, String s, Response.Listener listener, int i, int j, Bitmap.Config config, 
            Response.ErrorListener errorlistener)
    {
        super(s, listener, i, j, config, errorlistener);
        source = datasource;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("Charset", "utf-8");
        hashmap.put("Content-Type", "application/json");
        hashmap.put("User-Agent", "1android");
        hashmap.put("X-Requested-With", "XMLHttpRequest");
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
