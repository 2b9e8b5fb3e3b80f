package com.valnorel.app.datasource;

import android.graphics.Bitmap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the request callbacks as nested interfaces.
 */
public class DataCallback {
    /** Callback for failed requests with error message */
    public interface FailureCallback {
        /**
         * Implementations receive both the numeric status and a readable message.
         */
        void onFailure(int statusCode, String message);
    }

    /** Callback for image loading */
    public interface ImageCallback {
        /**
         * Called with the loaded bitmap; this interface declares no failure method.
         */
        void onImageLoaded(Bitmap bitmap);
    }

    /** Callback for successful JSON array response */
    public interface SuccessArrayCallback {
        /**
         * May throw JSONException, so callers must handle parse errors from implementations.
         */
        void onSuccess(JSONArray result) throws JSONException;
    }

    /** Callback for successful JSON object response */
    public interface SuccessCallback {
        /**
         * May throw JSONException, so callers must handle parse errors from implementations.
         */
        void onSuccess(JSONObject result) throws JSONException;
    }
}
