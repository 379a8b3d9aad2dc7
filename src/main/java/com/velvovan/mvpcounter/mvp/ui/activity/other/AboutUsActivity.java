/*
 * About screen, opened by its ARouter path, that shows the app version and forwards a tap on the
 * feedback row to AboutUsPresenter; AccountTest shows that tap opening the feedback screen. The
 * toolbar's left button closes it.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.other;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.BuildConfig;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.di.component.DaggerAboutUsComponent;
import com.velvovan.mvpcounter.mvp.contract.AboutUsContract;
import com.velvovan.mvpcounter.mvp.presenter.AboutUsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 关于我们：应用名、版本号和意见反馈入口
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_ABOUTUS)
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter from AppComponent and this view; the click handler below
        // checks it for null before use, so a tap without an injected presenter does nothing.
        DaggerAboutUsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The back arrow finishes the activity directly rather than going through the presenter.
        barView.setLeftViewClickListener(v -> killMyself());
        // VERSION_NAME fills the format argument of R.string.about_version; AccountTest expects
        // the text 版本 1.2.0 for version 1.2.0.
        tvVersion.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }

    /**
     * Butter Knife wires this to the feedback row when the views are bound; the presenter, not
     * this class, decides where the tap leads.
     */
    @OnClick(R.id.rl_feedback_btn)
    public void onViewClicked() {
        if (mPresenter != null) {
            mPresenter.toFeedback();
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
    public Activity getActivity() {
        return this;
    }
}
