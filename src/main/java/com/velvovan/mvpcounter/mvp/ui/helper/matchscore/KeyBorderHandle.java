/*
 * Hosts a number-pad fragment in a FrameLayout under a NestedScrollView.
 * loadOrShowKeyBorderFragment reuses the fragment found by tag and points it at a new cell, or
 * adds a new one. showOrHideKeyBorderFlView toggles the container and sets the scroll view's
 * bottom margin to the pad's height or the bottom buttons' height, so content stays visible above
 * whichever is showing. clickCheck blocks repeat taps within two seconds. After release the
 * references are null, so no other method may be called.
 */
package com.velvovan.mvpcounter.mvp.ui.helper.matchscore;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.ui.fragment.KeyBorderFragment;

/**
 * 有关 数字键盘帮助
 *
 */
public class KeyBorderHandle {

    /**
     * The same tag is used to add the fragment and to find it again, which is how it gets reused.
     */
    private static final String KEY_BORDER_FRAGMENT_TAG = "com.velvovan.mvpcounter.mvp.ui.fragment.KeyBorderFragment";   //键盘的Tag

    /**
     * Heights are in dp; setSvBottomManager converts them to pixels.
     */
    private static final int KEY_BORDER_HEIGHT = 285;                     //键盘的高度

    private static final int BOTTOM_BTN_HEIGHT = 52;                     //底部 按钮的高度

    /**
     * Starts at 0, so the first check passes once the device has been up for more than two
     * seconds.
     */
    private long clickMill;  //点击时间

    private NestedScrollView mScrollView;                        //滚动布局（需要根据键盘的高度 动态改变此视图bottom的值）

    private FrameLayout flKeyBorderRoot;                      //键盘的根布局

    private FragmentManager mFragmentManager;                 //片段管理器

    //构造
    public KeyBorderHandle(FrameLayout flKeyBorderRoot, NestedScrollView scrollView, FragmentManager fragmentManager) {
        this.flKeyBorderRoot = flKeyBorderRoot;
        this.mScrollView = scrollView;
        this.mFragmentManager = fragmentManager;
    }

    //点击检查
    public boolean clickCheck() {
        // The timestamp is updated on every call, including rejected ones, so quick taps keep
        // pushing the window back. Calls at 0, 1500 and 3000 ms are all rejected after the first,
        // since each is less than 2000 ms after the one before.
        boolean time = SystemClock.elapsedRealtime() - clickMill > 2000;

        //SystemClock.elapsedRealtime()获取系统开机至今所经历时间的毫秒数,返回的是一个绝对时间
        //SystemClock.uptimeMillis();获取系统开机至今所经历时间的毫秒数,但是不包括手机睡眠(sleep)时间，返回的是相对时间
        clickMill = SystemClock.elapsedRealtime();

        return time;
    }


    //加载或显示键盘片段
    public void loadOrShowKeyBorderFragment(double initialValue, int parentPosition, int position) {

        KeyBorderFragment fragment = getKeyBorderFragment();

        // An existing pad is pointed at the new value and position instead of being created again.
        if (fragment != null) {

            fragment.switchEditText(initialValue, parentPosition, position);

        } else {

            replaceFragment(KeyBorderFragment.newInstance(initialValue, parentPosition, position));
        }

    }

    //得到键盘的Fragment
    private KeyBorderFragment getKeyBorderFragment() {

        Fragment fragment = mFragmentManager.findFragmentByTag(KEY_BORDER_FRAGMENT_TAG);

        return fragment != null ? (KeyBorderFragment) fragment : null;

    }

    //替换Fragment
    private void replaceFragment(Fragment fragment) {
        // commit() runs later, so findFragmentByTag can't see the new fragment until the
        // transaction has run.
        mFragmentManager.beginTransaction()
                .replace(R.id.fl_keyborder_root, fragment, KEY_BORDER_FRAGMENT_TAG)
                .commit();
    }

    //显示或隐藏 键盘布局
    public void showOrHideKeyBorderFlView(boolean isShow) {

        if (isShow) {//显示布局

            // Acting only when visibility actually changes stops repeated calls from setting the
            // margin again.
            if (flKeyBorderRoot.getVisibility() == View.GONE) {

                flKeyBorderRoot.setVisibility(View.VISIBLE);

                setSvBottomManager(KEY_BORDER_HEIGHT);
            }

        } else {//隐藏布局

            if (flKeyBorderRoot.getVisibility() != View.GONE) {

                flKeyBorderRoot.setVisibility(View.GONE);

                setSvBottomManager(BOTTOM_BTN_HEIGHT);
            }
        }

    }

    //设置滚动视图（内容区域） 的bottom值
    private void setSvBottomManager(int bottom) {

        if (mScrollView != null) {
            // The cast requires the scroll view's parent to be a RelativeLayout. The left, top and
            // right margins are reset to 0.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();

            lp.setMargins(0, 0, 0, KbDensityUtil.dip2px(bottom));

            mScrollView.setLayoutParams(lp);
        }

    }


    //释放资源
    public void release() {
        mFragmentManager = null;
        mScrollView = null;
        flKeyBorderRoot = null;
    }

}
