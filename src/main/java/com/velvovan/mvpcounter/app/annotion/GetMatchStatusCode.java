/*
 * Runtime-retained annotation for int parameters that hold match-fetch failure codes; both are
 * negative, -1 for failure and -2 for error.
 */
package com.velvovan.mvpcounter.app.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Des GetMatchStatusCode
 */


@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface GetMatchStatusCode {
    int FAIL = -1;              //失败
    int ERROR = -2;             //异常
}
