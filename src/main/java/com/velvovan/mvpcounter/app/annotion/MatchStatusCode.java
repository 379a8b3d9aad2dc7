/*
 * Runtime-retained parameter annotation for match states, stored as ints that count from 0 for not
 * started up to 2 for completed.
 */
package com.velvovan.mvpcounter.app.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Des IntDefMatchStatus
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MatchStatusCode {
    int NOT_STARTED = 0;    //未开始
    int ONGOING = 1;        //进行中
    int COMPLETED = 2;      //已完成
}
