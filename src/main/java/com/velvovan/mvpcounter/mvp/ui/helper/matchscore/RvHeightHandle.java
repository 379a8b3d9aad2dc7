/*
 * Caps the score list's height at the screen height minus a 48dp menu and a 52dp bottom button
 * bar. On a 2000px screen at density 3, that gives 2000 − 144 − 156 = 1700px.
 */
package com.velvovan.mvpcounter.mvp.ui.helper.matchscore;

import android.app.Activity;

import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.KbScreenUtils;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

/**
 * 设置RecyclerView的高度
 *
 */
public class RvHeightHandle {


    //初始化最大高度
    public static void initRvHeight(Activity activity, MaxHeightRecyclerView rvAllScore) {

        int screenHeight = KbScreenUtils.getScreenHeight(activity);

        // When the reported screen height is 0 or less, the list's maximum height is left
        // unchanged.
        if (screenHeight > 0) {

            int menuHeight = KbDensityUtil.dip2px(48.0F);

            int bottomBtnHeight = KbDensityUtil.dip2px(52.0F);

            rvAllScore.setMaxHeight(screenHeight - menuHeight - bottomBtnHeight); //菜单高度+底部按钮高度

        }

    }

}
