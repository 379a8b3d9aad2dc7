/*
 * Sets the status bar color and chooses dark or light status bar icons.
 */
package com.velvovan.cytero_utils_library.statusbar_utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class KbStatusBarUtil {

    //状态栏颜色，isDark为true时使用深色图标
    public static void initStatusBar(Activity activity, int color, boolean isDark) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes, and the other flags read from the decor view are
        // kept. When the bit is set, the icons are drawn dark for light backgrounds.
        decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
