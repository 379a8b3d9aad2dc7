/*
 * Screen for signing in with the test account: its button hands the request to CeSiPresenter.
 * AccountTest shows a successful login closing this screen and the login screen behind it, and
 * storing a VIP user. The toolbar's left button closes it.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.other;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.di.component.DaggerCeSiComponent;
import com.velvovan.mvpcounter.di.module.CeSiModule;
import com.velvovan.mvpcounter.mvp.contract.CeSiContract;
import com.velvovan.mvpcounter.mvp.presenter.CeSiPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 测试账号登录
 */
public class CeSiActivity extends BaseActivity<CeSiPresenter> implements CeSiContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Unlike the other screens here, the view reaches Dagger through a CeSiModule built around
        // this activity rather than through a view() builder call.
        DaggerCeSiComponent
                .builder()
                .appComponent(appComponent)
                .ceSiModule(new CeSiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ce_si;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Back closes only this screen; no login request is sent.
        barView.setLeftViewClickListener(v -> killMyself());
    }

    @OnClick(R.id.tv_cesi_login_btn)
    public void onViewClicked() {
        if (mPresenter != null) {
            // reqLogin runs only once mPresenter has been injected; a tap before that does
            // nothing.
            mPresenter.reqLogin();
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

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
