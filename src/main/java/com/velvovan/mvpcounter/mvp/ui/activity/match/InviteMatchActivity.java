/*
 * Shows a match invite: it takes a link from the intent, shows it as text and has the presenter
 * make a QR code for it. Sharing the link or the QR picture goes through the presenter, but only
 * after both storage permissions are granted. The presenter sends its bitmap back through
 * showQrCode.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerInviteMatchComponent;
import com.velvovan.mvpcounter.mvp.contract.InviteMatchContract;
import com.velvovan.mvpcounter.mvp.presenter.InviteMatchPresenter;

@Route(path = ARouterPathConstant.ACTIVITY_URL_INVITE_MATCH)
public class InviteMatchActivity extends BaseActivity<InviteMatchPresenter> implements InviteMatchContract.View {

    @BindView(R.id.bar_view) CustomToolbarView barView;
    @BindView(R.id.iv_qr_code) ImageView ivQrCode;
    @BindView(R.id.tv_match_like) TextView tvMatchLike;

    /**
     * The views are cleared here, so any later showQrCode call falls into its null check and does
     * nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.barView = null;
        this.ivQrCode = null;
        this.tvMatchLike = null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInviteMatchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invite_match;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The toolbar's left button closes the screen.
        barView.setLeftViewClickListener(v -> killMyself());
        String matchLink = getMatchLink();
        // With no link the presenter is never initialised, so no QR code is made and the link text
        // stays empty.
        if (matchLink == null) {
            ToastManager.setToast(getResources().getString(R.string.request_contest_link));
            return;
        }
        if (mPresenter != null) {
            mPresenter.init(matchLink);
            // The link text is set only when a presenter exists.
            tvMatchLike.setText(matchLink);
        }
    }

    private String getMatchLink() {
        return getIntent().getStringExtra(KeyConstants.MATCH_INVITE_LINK);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // Skips a bitmap that arrives after onDestroy.
        if (ivQrCode != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.tv_copy_and_share_like_btn, R.id.tv_share_qr_code_pic_btn})
    public void onViewClicked(View view) {
        if (mPresenter != null) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Both read and write storage must be granted. If either is missing, neither share
            // action runs.
            boolean isGranted = XXPermissions.isGranted(this, permissions);
            if (isGranted) {
                switch (view.getId()) {
                    case R.id.tv_copy_and_share_like_btn:
                        // The link is read again from the current intent rather than from a cached
                        // value.
                        mPresenter.shareLink(getMatchLink());
                        break;
                    case R.id.tv_share_qr_code_pic_btn:
                        mPresenter.shareQrCodePic();
                        break;
                    default:break;
                }
            } else {
                // The click is not replayed after the request, so the user has to tap again once
                // permission is given.
                mPresenter.reqPermissions();
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
