/*
 * Feedback form: the submit button passes the EditText itself to FeedbackPresenter.submitCheck,
 * which reads, checks and sends the text. AccountTest shows an empty text and a too-short one each
 * refused with its own hint. A failed send leaves the text in place to be sent again, and a
 * successful send closes this screen.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.other;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.di.component.DaggerFeedbackComponent;
import com.velvovan.mvpcounter.mvp.contract.FeedbackContract;
import com.velvovan.mvpcounter.mvp.presenter.FeedbackPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 意见反馈
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_FEEDBACK)
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter from AppComponent and this view before initData runs.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Back closes the form without submitting anything.
        barView.setLeftViewClickListener(v -> killMyself());
    }

    @OnClick(R.id.tv_submit_btn)
    public void onViewClicked() {
        if (mPresenter != null) {
            // The view, not its text, goes to the presenter, so every check happens there again on
            // each tap; a tap before injection does nothing.
            mPresenter.submitCheck(etFeedback);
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
}
