/*
 * Hosts the main screen: a two-page ViewPager (home first, then user center) kept in step with a
 * bottom navigation bar, plus a press-back-twice-to-exit rule. The presenter is injected through a
 * Dagger component in setupActivityComponent and started from initData after the pages are built.
 * Page swipes go through mPageChangeListener to check the matching nav item, and nav taps go
 * through mNavigationItemSelectedListener to switch pages. The order of the list in getVpAdapter
 * fixes which position means which page. onDestroy drops the view, fragment and listener
 * references.
 */
package com.velvovan.mvpcounter.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.CustomDialog;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerMainComponent;
import com.velvovan.mvpcounter.mvp.contract.MainContract;
import com.velvovan.mvpcounter.mvp.presenter.MainPresenter;
import com.velvovan.mvpcounter.mvp.ui.adapter.MainVpAdapter;
import com.velvovan.mvpcounter.mvp.ui.fragment.main.HomeFragment;
import com.velvovan.mvpcounter.mvp.ui.fragment.main.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 主界面
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_MAIN)
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.bottom_nav)
    BottomNavigationView bottomNav;

    /**
     * Filled only by getVpAdapter; initFragments checks its size to avoid building the pages
     * twice.
     */
    private List<Fragment> mTabList = new ArrayList<>();
    /**
     * Created with the activity, so the same instances back the adapter and are reached later by
     * mainRestart.
     */
    private HomeFragment mHomeFragment = new HomeFragment();
    private UserCenterFragment mUserCenterFragment = new UserCenterFragment();

    /**
     * The guard in initFragments compares against this count, and it matches the two fragments
     * added in getVpAdapter.
     */
    private static final int PAGE_NUMBER = 2;

    /**
     * Runs the base teardown first, then clears the activity's references to the views, fragments
     * and listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        vp = null;
        bottomNav = null;
        mTabList = null;
        mHomeFragment = null;
        mUserCenterFragment = null;
        mPageChangeListener = null;
        mNavigationItemSelectedListener = null;
        CustomDialog.unload();
    }

    /**
     * Builds this screen's component from the app-wide one with this activity as the view and
     * injects it, which is how mPresenter gets set.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The pages are built before the presenter's init runs. The null check means a missing
     * presenter skips init instead of throwing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        initFragments();
        if (mPresenter != null) {
            mPresenter.init();
        }
    }


    /**
     * Throws on a null message before showing it as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        mainRestart();
    }

    /**
     * Only a visible user center page is told that the activity restarted. A hidden page or a
     * cleared reference is skipped.
     */
    private void mainRestart() {
        if (mUserCenterFragment != null && mUserCenterFragment.isVisible()) {
            mUserCenterFragment.onMainRestart();
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always lands in the toast branch.
     */
    private long mExitTime;

    /**
     * Two back presses must come within 2000 ms to exit. For example, a press at 10000 shows the
     * toast and stores 10000. A second press at 11500 (gap 1500) finishes the activity, while one
     * at 12500 (gap 2500) shows the toast again and restarts the window. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastManager.setToast(getResources().getString(R.string.click_exit_program_again));
                mExitTime = System.currentTimeMillis();
                return false;
            } else {
                killMyself();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns early once PAGE_NUMBER fragments are in mTabList, so a second call won't add them
     * again or attach the listeners twice. The listener fields are already set by field
     * initialisation, which runs before initData.
     */
    private void initFragments() {
        if (mTabList.size() >= PAGE_NUMBER) {
            return;
        }
        vp.setAdapter(getVpAdapter());
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(mPageChangeListener);
        // A null tint list shows the menu icons in their own colors instead of tinting them.
        bottomNav.setItemIconTintList(null);
        bottomNav.setOnNavigationItemSelectedListener(mNavigationItemSelectedListener);
    }

    /**
     * Adds home at position 0 and user center at position 1. Both listeners hard-code these
     * positions, so changing the order here means changing them too.
     */
    private MainVpAdapter getVpAdapter() {
        mTabList.add(mHomeFragment);
        mTabList.add(mUserCenterFragment);
        return new MainVpAdapter(getSupportFragmentManager(), mTabList);
    }

    /**
     * Keeps the nav bar in step with swipes. It checks the item at the page's position, then
     * selects its id. That also fires mNavigationItemSelectedListener, which sets the ViewPager to
     * the page it already shows. Only positions 0 and 1 have a case.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            bottomNav.getMenu().getItem(position).setChecked(true);
            switch (position) {
                case 0:
                    bottomNav.setSelectedItemId(R.id.nav_home);
                    break;
                case 1:
                    bottomNav.setSelectedItemId(R.id.nav_user_center);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Maps a nav tap to its page without smooth scrolling. Returning true marks the item selected;
     * returning false for any other id leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener = menuItem -> {
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                vp.setCurrentItem(0, false);
                return true;
            case R.id.nav_user_center:
                vp.setCurrentItem(1, false);
                return true;
        }
        return false;
    };

    /**
     * Gives the contract access to this activity as an AppCompatActivity.
     */
    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
