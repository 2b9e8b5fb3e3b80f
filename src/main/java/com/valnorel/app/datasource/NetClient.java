package com.valnorel.app.datasource;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.valnorel.app.httpservice.OkHttpStack;

/**
 * Singleton managing the Volley RequestQueue with OkHttp engine.
 */
public class NetClient {
    private static RequestQueue requestQueue;

    private NetClient() {}

    /**
     * Must run before getRequestQueue; calling it again replaces the shared queue.
     */
    static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context, new OkHttpStack());
    }

    /** Returns the shared Volley request queue */
    public static RequestQueue getRequestQueue() {
        // Fails fast rather than returning null when init has not run.
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return requestQueue;
    }
}
