/*
 * Lets UpdateUtil tell its caller that the update check has finished with nothing to install.
 */
package com.valnorel.app.common;

public interface UpdateUtil$UpdateCallback {
    void onUpdateDone();
}
