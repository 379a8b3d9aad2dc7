/*
 * Fades a view to transparent over the given number of milliseconds, then makes it INVISIBLE.
 * Alpha stays at 0, so showing the view again also needs the alpha restored.
 */
package com.velvovan.mvpcounter.app.utils;

import android.view.View;

/**
 * 显示隐藏的动画
 */
public class VisibleAnimUtils {

    //渐隐，结束后不可见（仍占位）
    public static void alphaHiddenAnim(View view, int duration) {
        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE))
                .start();
    }
}
