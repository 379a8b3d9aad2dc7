/*
 * Static helpers around PackageManager and the clipboard. They check whether an app or a handler
 * for an intent exists, and copy text.
 */
package com.velvovan.cytero_utils_library;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class KbAppUtil {

    public static String getPackageName(Context context) {
        // A null context gives null instead of throwing.
        return context == null ? null : context.getPackageName();
    }

    //是否有能处理该意图的应用
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the query to activities that declare the default category, the
        // ones that can receive implicit intents.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isPackageExist(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic info. On recent Android versions, whether another
            // package is visible also depends on the app's package-visibility declarations.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //复制到剪贴板
    public static boolean copyStr(Context context, String str) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null string returns false without touching the clipboard.
        if (manager == null || str == null) {
            return false;
        }
        // The clip label is null. Only the text is stored.
        manager.setPrimaryClip(ClipData.newPlainText(null, str));
        return true;
    }

    public static boolean isAliPayInstalled(Context context) {
        // Both install checks pass a fixed package name to isPackageExist.
        return isPackageExist(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isPackageExist(context, "com.tencent.mm");
    }
}
