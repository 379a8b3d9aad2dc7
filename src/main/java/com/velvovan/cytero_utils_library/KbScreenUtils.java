/*
 * Returns the activity's current display size in pixels. The values follow the orientation, so
 * width and height swap on rotation.
 */
package com.velvovan.cytero_utils_library;

import android.app.Activity;

public class KbScreenUtils {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
