/*
 * Decides where the app goes after launch. Until consent is stored, init shows an agreement
 * dialog. Once consent exists, non-VIP users with ads enabled see an interstitial ad, and other
 * users wait one second. The paths that move on end in toMainOrLogin, which opens the main screen
 * or the login screen and then finishes this page. Declining the first dialog opens a second,
 * non-cancelable dialog whose cancel closes the page. onDestroy cancels any pending delayed jump.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.kongzue.dialog.v3.CustomDialog;
import com.cytero.common_help_library.AgreementDialogHolder;
import com.mob.MobSDK;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.StartPageContract;
import com.velvovan.mvpcounter.mvp.ui.helper.AdHandler;
import com.velvovan.pangolinads.newcha.NewInsertAdUtils;
import com.velvovan.pangolinads.splash_ad.SplashAd;
import com.tortenix.spanbuilder.Spans;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 *  启动页流程
 * ================================================
 */
@ActivityScope
public class StartPagePresenter extends BasePresenter<StartPageContract.Model, StartPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Holds the pending one-second jump; it is replaced each time toMainOrLoadAd runs and cleared
     * by removeHandler.
     */
    private Handler mHandler;

    @Inject
    public StartPagePresenter(StartPageContract.Model model, StartPageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        removeHandler();

        if (mSplashAd != null) {
            mSplashAd.release();
            mSplashAd = null;
        }
    }


    /**
     * Without stored consent, only the dialog is shown; the ad and the delayed jump happen on
     * later launches or through the dialogs' own callbacks.
     */
    public void init() {
        if (!OtherSp.getIsReadAgree()) {
            showDialog();
        } else {
            if (AdHandler.isOpenAd() && OtherSp.getIsReadAgree()) {  //是否打开广告
                // VIP users skip the ad and take the delayed jump.
                if (CurUserManager.getCurUser().isVip()) {  //VIP
                    toMainOrLoadAd(); //直接进主页
                } else {
                    splashAd();
                }
            } else {
                toMainOrLoadAd(); //直接进主页
            }
        }
    }

    private SplashAd mSplashAd;

    private void showDialog() {
        String name = mApplication.getString(R.string.app_name);
        AgreementDialogHolder.showDialog(getActivity(), name, getAgreementDialogHolderListener());
    }

    private AgreementDialogHolder.OnClickResult getAgreementDialogHolderListener() {
        return new AgreementDialogHolder.OnClickResult() {
            @Override
            public void onToAgreement(boolean isUserAgreement) {
                // Index 0 opens the user agreement and 1 the privacy policy, the same mapping used
                // in setContent.
                ARouterHelper.toAgreementActivity(isUserAgreement ? 0 : 1);
            }

            @Override
            public void onCancel() {
                // Declining does not close the page directly; the second dialog gives a last
                // choice.
                showDialog2(getActivity());
            }

            @Override
            public void onConfirm(boolean isRead) {
                if (isRead) {
                    OtherSp.setIsReadAgree(true);
                    // MobSDK is initialised and told of the grant only after consent has been
                    // saved.
                    MobSDK.init(getActivity());
                    MobSDK.submitPolicyGrantResult(true);
                    // This path routes at once, unlike the second dialog's confirm, which goes
                    // through the one-second delay.
                    toMainOrLogin();
                } else {
                    ToastManager.setToast(getActivity().getResources().getString(R.string.please_read_agreement));
                }
            }
        };
    }

    /**
     * Non-cancelable, so the user must choose. Cancel closes the page; confirm stores the consent,
     * grants MobSDK consent and takes the delayed jump.
     */
    private void showDialog2(AppCompatActivity activity) {
        // Puts the app name into the common_agreement_03 format string; the inner getStr call has
        // a null parameter, so it is a plain lookup.
        String content_1 = getStr(R.string.common_agreement_03, getStr(R.string.app_name, null));
        CustomDialog.build(activity, R.layout.dialog_agreement2, (dialog, v) -> {
            TextView tv_content_1 = v.findViewById(R.id.tv_dialog_content_1);
            tv_content_1.setText(content_1);

            TextView tv_content_2 = v.findViewById(R.id.tv_dialog_content_2);
            // Builds text with two clickable, underlined links, so tapping them opens the
            // agreement pages without closing the dialog.
            Spans spans = setContent(tv_content_2);
            tv_content_2.setText(spans);

            View tvCancel = v.findViewById(R.id.tv_cancel_btn);
            tvCancel.setOnClickListener(view -> {
                dialog.doDismiss();
                killMyself();
            });

            View tvConfirm = v.findViewById(R.id.tv_confirm_btn);
            tvConfirm.setOnClickListener(view -> {
                dialog.doDismiss();
                OtherSp.setIsReadAgree(true);
                MobSDK.init(getActivity());
                MobSDK.submitPolicyGrantResult(true);
                toMainOrLoadAd();
            });
        }).setCancelable(false).show();
    }

    private void splashAd() {

        // Uses mRootView directly, with no null check; only onError and onClose move on, and the
        // success and render-fail callbacks do nothing.
        new NewInsertAdUtils().loadInsertAd(mRootView.getActivity(), new NewInsertAdUtils.AdStateListener() {
            @Override
            public void onSuccses() {

            }

            @Override
            public void onError(String error) {
                toMainOrLogin();
            }

            @Override
            public void onClose() {
                toMainOrLogin();
            }

            @Override
            public void onRenderFail(String message) {

            }
        });



    }


    /**
     * A null param selects the plain getString overload; otherwise param fills the string's format
     * argument.
     */
    private String getStr(int strId, String param) {
        return param != null ? mApplication.getString(strId, param) : mApplication.getString(strId);
    }

    /**
     * Each ClickableSpan is attached to tvContent2 and opens the agreement with index 0 or the
     * privacy policy with index 1.
     */
    private Spans setContent(TextView tvContent2) {
        //ffe0155c
        return Spans.builder()
                .text("您可以通过阅读")
                .text("《用户协议》").color(R.color.cl_ffe0155c)
                .click(tvContent2, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouterHelper.toAgreementActivity(0);
                    }
                })
                .underLine()
                .text("和")
                .text("《隐私政策》").color(R.color.cl_ffe0155c)
                .click(tvContent2, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouterHelper.toAgreementActivity(1);
                    }
                })
                .underLine()
                .text("来了解详细信息").build();
    }

    //延时1秒后跳转
    private void toMainOrLoadAd() {
        // Cancelling any earlier handler first keeps at most one delayed jump pending.
        removeHandler();
        mHandler = new Handler();
        mHandler.postDelayed(() -> {
            // If the view has detached by the time the delay ends, the page is only finished and
            // no navigation starts.
            if (getActivity() == null) {
                killMyself();
                return;
            }
            toMainOrLogin();
        }, 1000L);
    }

    private void toMainOrLogin() {
        if (CurUserManager.isLogin()) {
            ARouterHelper.toMain();
        } else {
            // The main route is passed to the login screen, presumably as the place to go after
            // logging in.
            ARouterHelper.toLoginActivity(ARouterPathConstant.ACTIVITY_URL_MAIN);
        }
        // The start page is finished after navigation in both cases.
        killMyself();
    }

    private void removeHandler() {
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler, so a
            // cancelled jump never fires.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void killMyself() {
        if (mRootView != null) {
            mRootView.killMyself();
        }
    }

    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

}
