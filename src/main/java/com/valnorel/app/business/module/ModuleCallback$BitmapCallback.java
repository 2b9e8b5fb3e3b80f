package com.valnorel.app.business.module;

import android.graphics.Bitmap;

/**
 * Receives the bitmap on success; this interface has no failure method.
 */
public interface ModuleCallback$BitmapCallback {
   void onSuccess(Bitmap bitmap);
}
