/*
 * Returns one fixed host ending in a slash, so relative API paths can be appended to it directly.
 */
package com.cytero.common_help_library.easyhttp.service;

import com.hjq.http.config.IRequestServer;

/**
 * 默认服务器：登录服务所在的主机
 */
public class DefaultService implements IRequestServer {

    @Override
    public String getHost() {
        return "http://user.login-service.example/";
    }
}
