/*
 * Declares a nested callback interface that receives a BaseResponse.
 */
package com.valnorel.app.httpservice;

/**
 * BaseResponse 通知监听者用的接口。
 */
public class HttpRequestManager {

    public interface IHttpListener {
        void onResponse(BaseResponse response);
    }
}
