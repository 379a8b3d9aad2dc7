/*
 * Frequently asked questions screen: initData asks CommonProblemPresenter to load. The presenter
 * answers through the contract, handing over a ready adapter and switching the MultiStateView
 * between its states. A load button lets the user retry after an error. AccountTest shows a failed
 * first fetch, then a retry that brings two expandable entries.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.other;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.di.component.DaggerCommonProblemComponent;
import com.velvovan.mvpcounter.mvp.contract.CommonProblemContract;
import com.velvovan.mvpcounter.mvp.presenter.CommonProblemPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 常见问题
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_COMMON_PROBLEM)
public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements CommonProblemContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;
    @BindView(R.id.rv_problem)
    RecyclerView rvProblem;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonProblemComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        barView.setLeftViewClickListener(v -> killMyself());
        if (mPresenter != null) {
            mPresenter.init();
        }
    }

    @Override
    public void setCommonProblemList(RecyclerView.Adapter adapter) {
        // The layout manager from KbRvUtil is set again on each call before the adapter, so a
        // retry that delivers a new adapter needs no earlier setup.
        rvProblem.setLayoutManager(KbRvUtil.getLlManager(this));
        rvProblem.setAdapter(adapter);
    }

    @Override
    public void setMultiplyState(int state) {
        // If the state view is not bound the call is ignored; state must be one of
        // MultiStateView's view state values.
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(state);
        }
    }

    @OnClick({R.id.btn_return, R.id.btn_load})
    public void onViewClicked(View view) {
        // One handler serves both buttons by id; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_return:
                killMyself();
                break;
            case R.id.btn_load:
                if (mPresenter != null) {
                    // Retrying calls reqCommonProblems directly rather than init, and is skipped
                    // if mPresenter was never injected.
                    mPresenter.reqCommonProblems();
                }
                break;
            default:
                break;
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
