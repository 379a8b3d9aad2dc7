/*
 * Configures EasyHttp globally on a new OkHttpClient. Logging is off, DefaultService is the
 * server, RequestHandler is bound to the application, and a failed request is retried twice.
 */
package com.cytero.common_help_library.base;

import android.app.Application;

import com.hjq.http.EasyConfig;
import com.cytero.common_help_library.easyhttp.model.RequestHandler;
import com.cytero.common_help_library.easyhttp.service.DefaultService;

import okhttp3.OkHttpClient;

public class BaseInit {

    public static void init(Application app) {

        OkHttpClient okHttpClient = new OkHttpClient();

        // 网络请求框架初始化
        EasyConfig.with(okHttpClient)
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(new DefaultService())
                // 设置请求处理策略
                .setHandler(new RequestHandler(app))
                // 设置请求重试次数
                .setRetryCount(2)
                .into();

    }


}
