package com.tencent.tauth;

/**
 * Stands in for the QQ open SDK's com.tencent.tauth.UiError (the SDK is not on Maven Central):
 * the error a QQ login or share reports, with the SDK's three public fields.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
