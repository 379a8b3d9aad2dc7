package com.hjq.http.listener;

import okhttp3.Call;

/** Replacement for EasyHttp's OnHttpListener (EasyHttp is not served here); called on the main thread. */
public interface OnHttpListener<T> {
    default void onStart(Call call) {
    }

    void onSucceed(T result);

    void onFail(Exception e);
}
