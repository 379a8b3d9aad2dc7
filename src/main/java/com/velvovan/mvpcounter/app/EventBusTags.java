package com.velvovan.mvpcounter.app;

/**
 * @Des EventBusTags
 */


public interface EventBusTags {

}
