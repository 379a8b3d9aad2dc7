/*
 * Start screen that hands its whole flow to StartPagePresenter: initData styles the status bar and
 * calls the presenter's init. The presenter reaches back through the contract for the activity,
 * the root ConstraintLayout and the FrameLayout that holds the ad. The activity itself only shows
 * messages and finishes when asked.
 */
package com.velvovan.mvpcounter.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.di.component.DaggerStartPageComponent;
import com.velvovan.mvpcounter.mvp.contract.StartPageContract;
import com.velvovan.mvpcounter.mvp.presenter.StartPagePresenter;

import butterknife.BindView;

/**
 * @Description: 启动页（启动的界面）：隐私协议、广告，然后进入主页或登录
 */
public class StartPageActivity extends BaseActivity<StartPagePresenter> implements StartPageContract.View {

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.iv_ic)
    ImageView ivIc;
    /**
     * Container the presenter receives from frameLayout(); nothing in this class adds views to it.
     */
    @BindView(R.id.fl_guanggao)
    FrameLayout flGuanggao;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app-wide AppComponent and this view, and inject
        // fills mPresenter for initData to use; the null check there skips the call if injection
        // left it unset.
        DaggerStartPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        if (mPresenter != null) {
            mPresenter.init();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the snackbar.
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

    @Override
    public ConstraintLayout getClRootView() {
        return clRoot;
    }

    @Override
    public FrameLayout frameLayout() {
        return flGuanggao;
    }
}
