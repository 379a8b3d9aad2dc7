package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Replacement for EasyHttp's IRequestHandler (EasyHttp is not served here): turns a response into
 * the listener's type, and an error into the one the listener gets.
 */
public interface IRequestHandler {
    Object requestSucceed(Response response, Type type) throws Exception;

    Exception requestFail(Exception e);
}
