package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DialogV3's CustomDialog (DialogV3 is not served here): a real dialog on the given
 * activity showing the given layout, which onBindView wires up once when it is first shown.
 */
public class CustomDialog {
    private static final List<CustomDialog> SHOWN = new ArrayList<>();
    private final AppCompatActivity mActivity;
    private final int mLayoutResId;
    private final OnBindView mOnBindView;
    private boolean mCancelable = true;
    private OnDismissListener mOnDismissListener;
    private Dialog mDialog;

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        mActivity = activity;
        mLayoutResId = layoutResId;
        mOnBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, onBindView);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return build(activity, layoutResId, onBindView).show();
    }

    /** Dismisses every dialog still showing. */
    public static void unload() {
        for (CustomDialog dialog : new ArrayList<>(SHOWN)) {
            dialog.doDismiss();
        }
    }

    public CustomDialog show() {
        if (mDialog == null) {
            // Inflated against a parent, so the layout's own size is kept.
            View view = LayoutInflater.from(mActivity).inflate(mLayoutResId, new FrameLayout(mActivity), false);
            mDialog = new Dialog(mActivity);
            mDialog.setContentView(view, view.getLayoutParams());
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setOnDismissListener(d -> {
                SHOWN.remove(this);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            });
            if (mOnBindView != null) {
                mOnBindView.onBind(this, view);
            }
        }
        mDialog.setCancelable(mCancelable);
        if (!mDialog.isShowing()) {
            SHOWN.add(this);
            mDialog.show();
        }
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public void doDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
