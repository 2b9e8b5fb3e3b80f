package com.valnorel.app.datasource;

/** Callback for failed requests with error message */
public interface DataCallback$FailureCallback {
    /**
     * Implementations receive both the numeric status and a readable message.
     */
    void onFailure(int statusCode, String message);
}
