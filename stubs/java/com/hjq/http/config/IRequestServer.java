package com.hjq.http.config;

/** Replacement for EasyHttp's IRequestServer (EasyHttp is not served here): the host of requests that name none. */
public interface IRequestServer extends IRequestHost {
}
