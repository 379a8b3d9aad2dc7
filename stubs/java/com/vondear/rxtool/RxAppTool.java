package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageManager;

/** Replacement for RxTool's RxAppTool (RxTool is not served here). */
public final class RxAppTool {

    private RxAppTool() {
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
