/*
 * Keeps at most one loading popup open through a single static reference shared by all callers.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import android.app.Activity;

import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class WaiteHelper {
    private static BasePopupView mPopupView;

    public static void showWait(Activity activity) {
        showWait(activity, "请等待");
    }

    /**
     * Clears any existing wait dialog first, so repeated calls replace the dialog rather than
     * stack it; a null activity only clears.
     */
    public static void showWait(Activity activity, String msg) {
        delWaite();
        if (activity != null) {
            mPopupView = new XPopup.Builder(activity)
                    .isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asLoading(msg).show();
        }
    }

    /**
     * Dismisses both the library WaitDialog and the stored popup, then drops the reference so the
     * next call starts fresh.
     */
    public static void delWaite() {
        WaitDialog.dismiss();
        if (mPopupView != null) {
            mPopupView.dismiss();
            mPopupView = null;
        }
    }

}
