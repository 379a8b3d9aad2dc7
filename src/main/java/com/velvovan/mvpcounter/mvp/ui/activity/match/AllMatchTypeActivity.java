/*
 * Shows every match type as a tabbed ViewPager inside a MultiStateView, with the presenter
 * injected through a Dagger component and started from initData. The presenter drives the screen
 * through the contract. It sets the state view's state, hands over the adapter in loadMatchTypeVp,
 * and passes a chosen custom match name to checkUserInfo, which forwards it to a
 * MatchTypeFragment. Clicks on the four bound buttons all arrive in onViewClicked, which either
 * closes the screen, opens the rename dialog for a logged-in user, or asks for the match types
 * again.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerAllMatchTypeComponent;
import com.velvovan.mvpcounter.mvp.contract.AllMatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;
import com.velvovan.mvpcounter.mvp.presenter.AllMatchTypePresenter;
import com.velvovan.mvpcounter.mvp.ui.adapter.MatchTypeVpAdapter;
import com.velvovan.mvpcounter.mvp.ui.fragment.MatchTypeFragment;

/**
 * @Description: 全部比赛类型
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_ALL_MATCH_TYPE)
public class AllMatchTypeActivity extends BaseActivity<AllMatchTypePresenter> implements AllMatchTypeContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_match)
    ViewPager vpMatch;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;

    /**
     * The views are nulled after the base teardown, and setMultiplyState checks for this so that a
     * late call after destroy is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabLayout = null;
        vpMatch = null;
        mMultiStateView = null;
    }

    /**
     * Injects mPresenter from a component built on the app component, with this activity as the
     * view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAllMatchTypeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        if (mPresenter != null) {
            mPresenter.init();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * stateCode goes straight to MultiStateView. Nothing happens once onDestroy has cleared the
     * view.
     */
    @Override
    public void setMultiplyState(int stateCode) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(stateCode);
        }
    }

    /**
     * setupWithViewPager runs before setAdapter. TabLayout follows the pager's adapter changes, so
     * the tabs fill in from the adapter once it is set. A color of 0 is fully transparent, which
     * hides the selected-tab indicator. The offscreen limit keeps three pages on each side of the
     * current one alive.
     */
    @Override
    public void loadMatchTypeVp(MatchTypeVpAdapter adapter) {
        tabLayout.setupWithViewPager(vpMatch);
        tabLayout.setSelectedTabIndicatorColor(0);
        tabLayout.setFocusableInTouchMode(false);
        vpMatch.setOffscreenPageLimit(3);
        vpMatch.setAdapter(adapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_match_type;
    }

    /**
     * Both return buttons finish the screen. The custom match button needs a logged-in user and
     * otherwise only shows a toast. btn_load requests the match types again.
     */
    @OnClick({R.id.iv_return_btn, R.id.tv_custom_match_btn, R.id.btn_return, R.id.btn_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_btn:
            case R.id.btn_return:
                killMyself();
                break;
            case R.id.tv_custom_match_btn:
                //跳出命名自定义比赛 dialog
                if (CurUserManager.isLogin()) {
                    if (mPresenter != null) {
                        mPresenter.showRenameDialog();
                    }
                } else {
                    ToastManager.setToast(getResources().getString(R.string.you_not_login));
                }
                break;
            case R.id.btn_load:
                if (mPresenter != null) {
                    mPresenter.reqAllMatchType();
                }
                break;
        }
    }

    /**
     * Gives a new EasyMatchType, carrying only the given title, to the first MatchTypeFragment in
     * the fragment manager's list and stops there. Only one page gets it even when several are
     * alive, and if none is attached nothing happens.
     */
    @Override
    public void checkUserInfo(String matchName) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchTypeFragment) {
                final EasyMatchType customMatch = new EasyMatchType();
                customMatch.setTitle(matchName);
                ((MatchTypeFragment) fragment).checkMatch(customMatch);
                break;
            }
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
