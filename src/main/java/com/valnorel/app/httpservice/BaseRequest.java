/*
 * Base for HTTP requests, exposing the enabled flag, URL, method and body that subclasses fill in,
 * plus a factory for the matching response.
 */
package com.valnorel.app.httpservice;

public abstract class BaseRequest {
    protected boolean enabled;
    protected String url;
    protected String method;
    protected StringBuilder body;

    abstract public BaseResponse createResponse();

    public boolean isEnabled() {
        return enabled;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * body is a StringBuilder that a subclass must set before this is called.
     */
    public String getBody() {
        return body.toString();
    }
}
