/*
 * Screen with a single button that asks the presenter to log off, passing this activity to it.
 * Once Dagger has set mPresenter, initData sets a white status bar and makes the toolbar's left
 * view finish the screen. onDestroy drops the toolbar reference and calls CustomDialog.unload from
 * the dialog library after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.CustomDialog;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.di.component.DaggerLogoffComponent;
import com.velvovan.mvpcounter.mvp.contract.LogoffContract;
import com.velvovan.mvpcounter.mvp.presenter.LogoffPresenter;

@Route(path = ARouterPathConstant.ACTIVITY_URL_LOGOFF)
public class LogoffActivity extends BaseActivity<LogoffPresenter> implements LogoffContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.barView = null;
        // CustomDialog.unload runs only after super.onDestroy and after the toolbar field has been
        // cleared.
        CustomDialog.unload();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLogoffComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logoff;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The toolbar's left view finishes the screen directly, without going through
        // onBackPressed.
        barView.setLeftViewClickListener(v -> {
            killMyself();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the text is shown as a snackbar through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.btn_logoff)
    public void onViewClicked() {
        // The click does nothing when no presenter was injected. Otherwise the activity itself is
        // passed to logoff.
        if (mPresenter != null) {
            mPresenter.logoff(this);
        }
    }
}
