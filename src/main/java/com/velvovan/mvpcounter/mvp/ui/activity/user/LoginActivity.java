/*
 * Login screen that starts a QQ or WeChat login through the presenter behind an agreement check.
 * The select image toggles isSelect, and both the login buttons and the tv_cesi button show a
 * toast and stop until it is set. An already logged-in user skips the presenter and goes straight
 * to setResult. The return button, back and setResult each first open the page path passed in the
 * launching intent, if there is one, and then close this screen.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.mob.MobSDK;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerLoginComponent;
import com.velvovan.mvpcounter.mvp.contract.LoginContract;
import com.velvovan.mvpcounter.mvp.presenter.LoginPresenter;
import com.velvovan.mvpcounter.mvp.ui.activity.other.CeSiActivity;
import com.tortenix.spanbuilder.Spans;

@Route(path = ARouterPathConstant.ACTIVITY_URL_LOGIN)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.tv_google_login)
    TextView tvGoogleLogin;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_select_btn)
    ImageView ivSelectBtn;
    /**
     * Agreement check state: it starts false, and only setIvSelectBtn flips it.
     */
    private boolean isSelect;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component from the app-wide component and this view, and then injects
        // this activity, which fills mPresenter.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets a white status bar and then fills tvAgreement with the clickable agreement text.
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        setAgreement();
    }

    private void setCompliance() {
        // Runs MobSDK.init and the policy-grant submit only while the OtherSp flag is false.
        // Because the flag is stored right after, later calls skip both steps.
        boolean isCompliance = OtherSp.getIsCompliance();
        if (!isCompliance) {
            MobSDK.init(this);
            MobSDK.submitPolicyGrantResult(true);
            OtherSp.setIsCompliance(true);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.iv_return_btn)
    public void onViewClick() {
        toTargetActivity();
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setMultiplyState(int stateCode) {
        // The state code is handed to MultiStateView unchanged. The call is skipped when the
        // binding has already cleared the view.
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(stateCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back also opens the target path first, so dismissing the login screen still leads to the
        // page named in the intent.
        toTargetActivity();
        super.onBackPressed();
    }


    /**
     * 登录成功后跳转到传入的目标页面（如有），然后关闭当前页面
     *
     */
    @Override
    public void setResult() {
        toTargetActivity();
        killMyself();
    }

    private void toTargetActivity() {
        // Nothing is opened when the intent carries no TO_ACTIVITY_PATH extra.
        String path = getTargetPath();
        if (path != null) {
            ARouterHelper.toActivity(path);
        }
    }

    private String getTargetPath() {
        Intent intent = getIntent();
        // With no intent, this returns null and toTargetActivity does nothing.
        if (intent != null) {
            return intent.getStringExtra(KeyConstants.TO_ACTIVITY_PATH);
        }
        return null;
    }

    @OnClick({R.id.ll_qq_login_btn, R.id.ll_wx_login_btn})
    public void onViewClick(View view) {
        // The order matters. The agreement check comes first. Next, an already logged-in user is
        // sent to setResult without a new login. Only after that is the presenter asked to log in,
        // with QQ.NAME or Wechat.NAME picked by the clicked view's id.
        if (!isSelect) {
            ToastManager.setToast(getResources().getString(R.string.please_read_agreement));
            return;
        }
        if (CurUserManager.isLogin()){
            setResult();
            return;
        }
        if (mPresenter != null) {
            switch (view.getId()) {
                case R.id.ll_qq_login_btn:
                    mPresenter.login(this, QQ.NAME);
                    break;
                case R.id.ll_wx_login_btn:
                    mPresenter.login(this, Wechat.NAME);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_google_login})
    public void onViewClick3() {

    }

    @OnClick(R.id.iv_select_btn)
    public void onViewClick2() {
        setIvSelectBtn();
    }

    private void setIvSelectBtn() {
        // Each click flips isSelect and swaps the icon to match: select_02_ic when it is set and
        // not_select_02_ic when it is cleared.
        isSelect = !isSelect;
        int imageRes;
        if (isSelect) {
            imageRes = R.mipmap.select_02_ic;
        } else {
            imageRes = R.mipmap.not_select_02_ic;
        }
        ivSelectBtn.setImageResource(imageRes);
    }


    private void setAgreement() {
        // Joins four text pieces into one line. The second and fourth pieces are underlined and
        // clickable, and they open the agreement page with 0 and 1 respectively.
        Spans spans = Spans.builder()
                .text("\u767b\u5f55\u5373\u540c\u610f")
                .text("\u7528\u6237\u534f\u8bae").underLine().click(tvAgreement, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouterHelper.toAgreementActivity(0);
                    }
                })
                .text("\u548c")
                .text("\u9690\u79c1\u653f\u7b56").underLine().click(tvAgreement, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouterHelper.toAgreementActivity(1);
                    }
                })
                .build();
        tvAgreement.setText(spans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and @OnClick handlers to this activity after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_cesi)
    public void onViewClicked1() {
        // Applies the same agreement check as the login buttons before CeSiActivity is started.
        if (!isSelect) {
            ToastManager.setToast(getResources().getString(R.string.please_read_agreement));
            return;
        }
        Intent intent = new Intent(getActivity(), CeSiActivity.class);
        startActivity(intent);
    }

    @NonNull
    @Override
    public AppCompatActivity getActivity() {
        // Exposes this activity to the presenter through the view contract as an
        // AppCompatActivity.
        return this;
    }

}
