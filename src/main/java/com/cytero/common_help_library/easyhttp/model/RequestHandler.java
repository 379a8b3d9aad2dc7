/*
 * Turns each raw HTTP reply into the type the listener asked for, by reading the body as JSON with
 * one shared Gson instance. Errors from the request pass through unchanged.
 */
package com.cytero.common_help_library.easyhttp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求处理：成功的回复用Gson解析成监听器的类型
 */
public class RequestHandler implements IRequestHandler {

    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        // Try-with-resources closes the body whether parsing succeeds or throws.
        try (ResponseBody body = response.body()) {
            // A status outside 200 to 299, or a missing body, becomes an IOException naming the
            // code. For example, a 404 reply gives "HTTP 404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return mGson.fromJson(body.string(), type);
        }
    }

    @Override
    public Exception requestFail(Exception e) {
        return e;
    }
}
