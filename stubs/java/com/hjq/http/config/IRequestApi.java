package com.hjq.http.config;

/** Replacement for EasyHttp's IRequestApi (EasyHttp is not served here): the path of a request. */
public interface IRequestApi {
    String getApi();
}
