/*
 * Receives a returned Intent together with its result code.
 */
package com.valnorel.app.baseView;

import android.content.Intent;

public interface IntentResultListener {
    public void onResult(Intent data, int resultCode);
}
