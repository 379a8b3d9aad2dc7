package com.hjq.http.config;

/** Replacement for EasyHttp's IRequestHost (EasyHttp is not served here): the host a request goes to. */
public interface IRequestHost {
    String getHost();
}
