/*
 * Base for HTTP responses. handleResponse passes a non-empty body to the subclass parser and
 * returns the status code, and notifyListener hands this response to the listener.
 */
package com.valnorel.app.httpservice;

import android.util.Log;

abstract public class BaseResponse {
    protected HttpRequestManager.IHttpListener listener;
    protected int statusCode;

    abstract protected void parseBody(final String body);

    public void setStatusCode(int code) {
        this.statusCode = code;
    }

    public int handleResponse(String data) {
        if (data.length() != 0) {
            parseBody(data);
        } else {
            // An empty body skips parsing and sets status -259.
            statusCode = -259;
            Log.d("%s: Empty response!", getClass().getName());
        }

        return statusCode;
    }

    /**
     * listener must be set by a subclass before this is called.
     */
    public void notifyListener() {
        listener.onResponse(this);
    }


}
