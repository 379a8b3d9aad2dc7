/*
 * Parameter annotation for long-connection status codes, retained at runtime: 1 means connected,
 * and negative values mean closed or error.
 */
package com.velvovan.mvpcounter.app.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Des LongConnectStatus   长连接的状态码
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface LongConnectStatusCode {
    int SUCCESS = 1;        //长连接连接成功
    int CLOSED = -1;        //连接断开
    int ERROR = -2;         //环绕异常
}
