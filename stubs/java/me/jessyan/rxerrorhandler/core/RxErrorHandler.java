package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Replacement for RxErrorHandler's RxErrorHandler (not served here): hands every error of a
 * subscriber to the listener the app configured.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void handleError(Throwable throwable) {
        if (mListener != null) {
            mListener.handleResponseError(mContext, throwable);
        }
    }
}
