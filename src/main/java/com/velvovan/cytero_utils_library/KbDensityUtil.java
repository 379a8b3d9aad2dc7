/*
 * Converts dp and sp to pixels using the system display metrics. Adding 0.5 before truncating
 * rounds to the nearest pixel: for example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
 */
package com.velvovan.cytero_utils_library;

import android.content.res.Resources;

public class KbDensityUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dip2px(dp);
    }

    public static int sp2px(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
