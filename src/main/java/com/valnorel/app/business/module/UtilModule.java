/*
 * Offers version checking and SMS or voice captcha requests on top of the shared DataSource
 * instance, wrapping each caller's success and error callbacks in small adapter objects. The
 * version check caches minimum version, target version and download URL in package-private fields.
 * Its success adapter writes those fields and the three getters read them. The lifecycle hooks do
 * nothing.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataSource;

public class UtilModule extends ModuleBase {
    /**
     * These defaults are what the getters return until a version check succeeds; only the version
     * success adapter replaces them.
     */
    String minVersionValue = "1.0.0";
    String targetVersionValue = "1.0.0";
    String downloadUrlValue = "";

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public String targetVersion() {
        return targetVersionValue;
    }

    public String minVersion() {
        return minVersionValue;
    }

    public String downloadUrl() {
        return downloadUrlValue;
    }

    /**
     * Either callback may be null, because every adapter checks before calling it.
     */
    public void getVersion(final ModuleCallback.VersionCallback versionCallback,
            final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().checkVersion(new UtilModule$VersionSuccessCallback(this, versionCallback),
                new UtilModule$VersionFailureCallback(this, errorCallback));
    }

    /**
     * phone and type go to the data source unchanged; the success adapter ignores the response
     * body.
     */
    public void sendCaptcha(String phone, int type, final ModuleCallback.VoidCallback voidCallback,
            final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().requestSmsCaptcha(phone, type,
                new UtilModule$CaptchaSuccessCallback(this, voidCallback),
                new UtilModule$CaptchaFailureCallback(this, errorCallback));
    }

    public void sendVoiceCaptcha(String phone, int type, final ModuleCallback.VoidCallback voidCallback,
            final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().requestVoiceCaptcha(phone, type,
                new UtilModule$VoiceCaptchaSuccessCallback(this, voidCallback),
                new UtilModule$VoiceCaptchaFailureCallback(this, errorCallback));
    }
}
