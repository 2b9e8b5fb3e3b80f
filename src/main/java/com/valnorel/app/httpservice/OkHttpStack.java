/*
 * Adapts Volley requests to OkHttp so Volley can use OkHttp as its network layer. executeRequest
 * derives a client with the request's timeout, then copies the URL, headers and body into an
 * OkHttp request. It maps the Volley method constant to the matching OkHttp call and runs that
 * call synchronously. Finally it wraps the status code, every response header and the body stream
 * into Volley's HttpResponse. Request headers are copied first and additionalHeaders second, so on
 * a name clash the additional value is the one sent.
 */
package com.valnorel.app.httpservice;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley 的网络层，用 OkHttp 发送请求。状态码和响应体原样交回 Volley，
 * 错误码（401、403、500...）的响应体由 DataSource$FailureResponseListener 读取。
 */
public class OkHttpStack extends BaseHttpStack {
    /**
     * Base client; each call derives a client from it through newBuilder, so per-request timeouts
     * can differ while the connection pool and dispatcher are shared.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One value governs all three phases; for example 2500 ms allows up to 2500 ms each to
        // connect, to write and to read.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient c = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        // header() replaces any earlier value with the same name, which is why these entries
        // override the request's own headers.
        for (Map.Entry<String, String> e : additionalHeaders.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        byte[] body = request.getBody();
        // A null body becomes an empty array, because OkHttp rejects POST, PUT and PATCH without a
        // body object.
        RequestBody requestBody = RequestBody.create(MediaType.parse(request.getBodyContentType()),
                body == null ? new byte[0] : body);
        switch (request.getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST:
                builder.post(requestBody);
                break;
            case Request.Method.PUT:
                builder.put(requestBody);
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody);
                break;
            case Request.Method.DELETE:
                // DELETE carries a body only when Volley supplied one; a null argument sends no
                // body.
                builder.delete(body == null ? null : requestBody);
                break;
            default:
                // Any other Volley method constant, such as HEAD, ends here with an exception.
                throw new IllegalStateException("Unknown method type.");
        }

        // Blocks the calling thread until the response headers arrive or a timeout throws
        // IOException.
        Response response = c.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<Header>();
        // Pairs are copied by index, so a repeated header name stays as separate entries in the
        // same order.
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), headers);
        }
        // contentLength() is -1 when the length is unknown, and that -1 is passed on to Volley
        // unchanged.
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(),
                responseBody.byteStream());
    }
}
