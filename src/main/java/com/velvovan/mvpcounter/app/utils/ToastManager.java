/*
 * Short messages go through the ToastUtils library, and setToast2 shows a plain long Android
 * Toast. The resource variant and the long variant both need KbBase.init to have run first.
 */
package com.velvovan.mvpcounter.app.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;
import com.velvovan.cytero_utils_library.KbBase;

/**
 * 提示
 */
public class ToastManager {

    public static void setToast(String msg) {
        ToastUtils.show(msg);
    }

    public static void setToast(@StringRes int msgId) {
        ToastUtils.show(KbBase.getContext().getString(msgId));
    }

    //长时间显示的提示
    public static void setToast2(String msg) {
        Toast.makeText(KbBase.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
