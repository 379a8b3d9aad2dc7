/*
 * User center tab. Dagger injects a UserCenterPresenter, and initData asks it to init. The
 * presenter then pushes the current user into setUserInfoView, which fills the name and
 * login-status texts and the head image. Taps are split by how they treat login state. Head and
 * name tap to log in; help, about, share and log-off need no login. Logout only toasts when logged
 * out, while VIP and the match lists redirect to login. onMainRestart lets the host ask the
 * presenter to refresh the user data.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.LoadHeadUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerUserCenterComponent;
import com.velvovan.mvpcounter.mvp.contract.UserCenterContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.presenter.UserCenterPresenter;

public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View {

    /**
     * Set by the view binding; onDetach nulls them, and setUserInfoView checks tvUserName so that
     * late presenter callbacks do nothing.
     */
    @BindView(R.id.iv_head_btn)
    ImageView ivHeadBtn;
    @BindView(R.id.tv_user_name_btn)
    TextView tvUserName;
    @BindView(R.id.tv_login_info)
    TextView tvLoginInfo;

    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        return fragment;
    }

    /**
     * Dropping the view references here makes a later setUserInfoView return early instead of
     * touching views that are no longer shown.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ivHeadBtn = null;
        tvUserName = null;
        tvLoginInfo = null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            mPresenter.init();
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Gives the presenter the host activity through the contract; it is null while the fragment is
     * detached.
     */
    @Override
    public FragmentActivity getActivity2() {
        return getActivity();
    }

    /**
     * Returning false leaves the long press unconsumed, so when the finger lifts Android also
     * delivers the click to onViewClicked3.
     */
    @OnLongClick({R.id.iv_head_btn})
    boolean onViewLongClick() {
        if (mPresenter != null) {
            mPresenter.copyUserAccount();
        }
        return false;
    }

    @OnClick({R.id.iv_head_btn, R.id.tv_user_name_btn})
    void onViewClicked3() {
        // Logged out: go to login, but only when a presenter was injected. Logged in: show a toast
        // saying so instead.
        if (CurUserManager.isNotLogin()) {
            if (mPresenter != null) {
                ARouterHelper.toLoginActivity();
            }
        } else {
            ToastManager.setToast(getResources().getString(R.string.have_logged_in));
        }
    }

    /**
     * Entries reachable without login; share needs the presenter because it shows a dialog on the
     * child fragment manager.
     */
    @OnClick({R.id.rl_share_app_btn, R.id.rl_problem_btn, R.id.rl_about_us_btn, R.id.rl_logoff_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_share_app_btn:
                //分享
                if (mPresenter != null) {
                    mPresenter.showShareAppDialog(getChildFragmentManager());
                }
                break;
            case R.id.rl_problem_btn:
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_COMMON_PROBLEM);
                break;
            case R.id.rl_about_us_btn:
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_ABOUTUS);
                break;
            case R.id.rl_logoff_btn:
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_LOGOFF);
                break;
        }
    }

    @OnClick({R.id.rl_logout_btn})
    void onViewClicked2(View view) {
        // Unlike onViewClicked4, a logged-out tap here only shows a toast and does not redirect to
        // login.
        if (isNotLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_logout_btn:
                //退出登录
                if (mPresenter != null) {
                    // Assumes the host is an AppCompatActivity; any other host throws
                    // ClassCastException.
                    mPresenter.logout((AppCompatActivity) getActivity());
                }
                break;
        }
    }

    @OnClick({R.id.rl_open_vip_btn, R.id.rl_ongoing_match_btn, R.id.rl_end_match_btn})
    void onViewClicked4(View view) {
        // Every entry here needs a login, so a logged-out tap goes to the login screen and none of
        // the branches run.
        if (CurUserManager.isNotLogin()) {
            ARouterHelper.toLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_open_vip_btn:
                //开通VIP
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_VIP_CENTER);
                break;
            case R.id.rl_ongoing_match_btn:
                //进行中的比赛
                ARouterHelper.toMatchListActivity(MatchStatusCode.ONGOING);
                break;
            case R.id.rl_end_match_btn:
                //已结束的比赛
                ARouterHelper.toMatchListActivity(MatchStatusCode.COMPLETED);
                break;
        }
    }

    /**
     * Returns true and shows a not-logged-in toast when no user is logged in; otherwise returns
     * false silently.
     */
    private boolean isNotLogin() {
        if (CurUserManager.isNotLogin()) {
            ToastManager.setToast(getResources().getString(R.string.you_not_login));
            return true;
        }
        return false;
    }

    /**
     * A null user name means logged out: the status line shows a not-logged-in hint and the name
     * line a click-to-login hint. Otherwise the name is shown, and the status line depends on VIP
     * state.
     */
    @Override
    public void setUserInfoView(CurUserInfo userInfo) {
        // tvUserName is null after onDetach or unbind, so nothing is updated; tvLoginInfo is
        // assumed to be null at the same moments.
        if (tvUserName == null) {
            return;
        }
        String userName = userInfo.getUserName();
        if (userName == null) {
            tvLoginInfo.setText(R.string.uc_hint_your_not_login);
        } else if (userInfo.isVip()) {
            // For a VIP whose name equals this fixed literal, a fixed label is shown instead of an
            // end time. Any other VIP gets getVipEndTime formatted into uc_vip_end_time.
            if ("账号登录".equals(userName)) {
                tvLoginInfo.setText("终身会员");
            } else {
                String timeTxt = getString(R.string.uc_vip_end_time, userInfo.getVipEndTime());
                tvLoginInfo.setText(timeTxt);
            }
        } else {
            tvLoginInfo.setText(R.string.uc_hint_not_open_vip);
        }
        if (userName == null) {
            tvUserName.setText(R.string.uc_hint_click_login);
        } else {
            tvUserName.setText(userName);
        }
        // Runs for logged-out users as well, passing whatever getHeadUrl returns.
        LoadHeadUtils.loadHead(this, userInfo.getHeadUrl(), ivHeadBtn, 68);
    }


    /**
     * Only asks the presenter to refresh; the screen changes only when the presenter calls back
     * into this view, for example through setUserInfoView.
     */
    public void onMainRestart() {
        if (mPresenter != null) {
            //更新用户数据
            mPresenter.updateUserInfo();
        }
    }
}
