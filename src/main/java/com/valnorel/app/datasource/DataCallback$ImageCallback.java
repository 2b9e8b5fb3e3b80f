package com.valnorel.app.datasource;

import android.graphics.Bitmap;

/** Callback for image loading */
public interface DataCallback$ImageCallback {
    /**
     * Called with the loaded bitmap; this interface declares no failure method.
     */
    void onImageLoaded(Bitmap bitmap);
}
