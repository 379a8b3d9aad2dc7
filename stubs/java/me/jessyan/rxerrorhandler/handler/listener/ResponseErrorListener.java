package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Replacement for RxErrorHandler's ResponseErrorListener (not served here). */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
