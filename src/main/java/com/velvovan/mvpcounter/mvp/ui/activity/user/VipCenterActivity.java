/*
 * Runs a membership purchase screen. A presenter supplied by Dagger fills a price list and a
 * multi-state container through the View contract. The activity itself handles choosing between
 * the wx and zfb pay buttons, toggling agreement consent, and starting payment. Consent is held
 * only in the selected state of the agreement image, and the chosen pay method only in mIsZfbPay.
 * payCheck reads both before handing the activity and the flag to the presenter's pay call.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.kongzue.dialog.v3.CustomDialog;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.di.component.DaggerVipCenterComponent;
import com.velvovan.mvpcounter.mvp.contract.VipCenterContract;
import com.velvovan.mvpcounter.mvp.presenter.VipCenterPresenter;
import com.tortenix.spanbuilder.Spans;

@Route(path = ARouterPathConstant.ACTIVITY_URL_VIP_CENTER)
public class VipCenterActivity extends BaseActivity<VipCenterPresenter> implements VipCenterContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.iv_wx_pay_btn)
    ImageView ivWxPayBtn;
    @BindView(R.id.iv_zfb_pay_btn)
    ImageView ivZfbPayBtn;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    @BindView(R.id.iv_select_btn)
    ImageView agreeRead;
    @BindView(R.id.tv_vip_xieyi)
    TextView toVipWeb;

    /**
     * False selects the wx option, and it stays false until the zfb button is tapped.
     */
    private boolean mIsZfbPay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        barView = null;
        rvPrice = null;
        ivWxPayBtn = null;
        ivZfbPayBtn = null;
        mMultiStateView = null;
        CustomDialog.unload();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app component, with this activity as the View,
        // and injection then sets mPresenter from it.
        DaggerVipCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        barView.setLeftViewClickListener(view -> killMyself());
        // The presenter can be absent if injection did not run, so init is guarded. The agreement
        // text is set either way.
        if (mPresenter != null) {
            mPresenter.init();
        }
        setVipProtocol();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setPriceList(RecyclerView.Adapter adapter) {
        // The layout manager comes from KbRvUtil, and the adapter arrives from the presenter
        // already built. Calling this again replaces the adapter.
        rvPrice.setLayoutManager(KbRvUtil.getLlManager2(this));
        rvPrice.setHasFixedSize(true);
        rvPrice.setAdapter(adapter);
    }

    @Override
    public void setMultiStateView(int state) {
        // Guarded because onDestroy nulls the container, so a call that arrives after onDestroy is
        // ignored.
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(state);
        }
    }

    /**
     * Builds the consent line as one spanned text: a black lead-in followed by an underlined link
     * in the accent color. Clicking the link opens the agreement screen through ARouterHelper with
     * argument 2. Spans.click is given toVipWeb, the same view that receives the text.
     */
    private void setVipProtocol() {
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouterHelper.toAgreementActivity(2);
            }
        };

        Spans spanned = Spans.builder()
                .text("请在购买前阅读并同意")
                .color(Color.parseColor("#000000"))
                .text("会员协议")
                .underLine()
                .color(ContextCompat.getColor(this, R.color.colorAccent))
                .click(toVipWeb, cs)
                .build();

        toVipWeb.setText(spanned);
    }

    @OnClick({R.id.iv_wx_pay_btn, R.id.iv_zfb_pay_btn, R.id.tv_pay_btn, R.id.iv_select_btn})
    public void onViewClicked(View view) {
        // Every click wired by the view binding lands here and is routed by view id.
        switch (view.getId()) {
            case R.id.iv_wx_pay_btn:
                // Selecting a pay method sets the flag and swaps the two images so that only the
                // chosen button shows as selected.
                mIsZfbPay = false;
                setPayBtn(ivWxPayBtn, ivZfbPayBtn);
                break;
            case R.id.iv_zfb_pay_btn:
                mIsZfbPay = true;
                setPayBtn(ivZfbPayBtn, ivWxPayBtn);
                break;
            case R.id.tv_pay_btn:
                payCheck(this);
                break;
            case R.id.iv_select_btn:
                // The selected state is flipped first and the image is then chosen from the new
                // state, so the image always matches the flag that payCheck reads. For example,
                // tapping while unselected makes it selected and shows select_02_ic.
                agreeRead.setSelected(!agreeRead.isSelected());
                agreeRead.setImageResource(agreeRead.isSelected() ? R.mipmap.select_02_ic : R.mipmap.not_select_02_ic);
                break;
            default:
                break;
        }
    }

    /**
     * Without a presenter nothing happens, not even the consent toast. With one, payment starts
     * only when agreeRead is selected, and it passes the current mIsZfbPay.
     */
    private void payCheck(VipCenterActivity activity) {
        if (mPresenter != null) {
            if (!agreeRead.isSelected()) {
                ToastUtils.show("请先阅读并同意会员协议");
                return;
            }
            mPresenter.pay(activity, mIsZfbPay);
        }
    }

    /**
     * The first argument gets the selected image and the second gets the unselected one.
     */
    private void setPayBtn(ImageView iv1, ImageView iv2) {
        iv1.setImageResource(R.mipmap.select_03_ic);
        iv2.setImageResource(R.mipmap.not_select_03_ic);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
