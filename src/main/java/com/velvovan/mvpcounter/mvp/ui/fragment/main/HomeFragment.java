/*
 * Home tab screen of the app. Dagger injects a HomePresenter, initData asks it to init, and the
 * presenter calls back loadMatchTypeFragment with a list of EasyMatchType, which fills the
 * R.id.fl_match container with a nested MatchTypeFragment. The two image buttons navigate through
 * ARouterHelper. Create goes straight to the all-match-type screen. Join first checks
 * CurUserManager and sends logged-out users to the login screen instead.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.di.component.DaggerHomeComponent;
import com.velvovan.mvpcounter.mvp.contract.HomeContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;
import com.velvovan.mvpcounter.mvp.presenter.HomePresenter;
import com.velvovan.mvpcounter.mvp.ui.fragment.MatchTypeFragment;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes the app-wide AppComponent and this view into the component, then injects
        // mPresenter; initData only uses the presenter if this left it non-null.
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Skips init when no presenter was injected, so the screen just stays empty instead of
        // crashing.
        if (mPresenter != null) {
            mPresenter.init();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void loadMatchTypeFragment(List<EasyMatchType> beanList) {
        MatchTypeFragment matchTypeFragment = MatchTypeFragment.newInstance(beanList);
        // The child fragment manager ties the nested fragment to this fragment's lifecycle, and
        // replace swaps out any earlier MatchTypeFragment, so repeated callbacks leave exactly one
        // in fl_match.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_match, matchTypeFragment).commit();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here rather than reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick({R.id.iv_create_match_btn, R.id.iv_join_match_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_create_match_btn:
                //创建比赛
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_ALL_MATCH_TYPE);
                break;
            case R.id.iv_join_match_btn:
                //加入比赛
                if (getActivity() == null) {
                    return;
                }
                checkLogin();
                break;
        }
    }

    /**
     * Logged-in users go to the join-match screen; anyone else is routed to login, and the join
     * screen is not reopened afterwards by this code.
     */
    private void checkLogin() {
        if (CurUserManager.isLogin()) {
            ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_JOIN_MATCH);
        } else {
            ARouterHelper.toLoginActivity();
        }
    }
}
