/*
 * Runs the main screen's start-up work when init is called: device and user statistics reporting,
 * an ad-switch request, and third-party SDK setup gated by a stored flag. The statistics step and
 * the ad request read the view's activity and the injected Application. The ad result is stored
 * through AdHandler.setOpenAd, and a true value there makes later init calls skip the request.
 * Injected fields are filled by the dependency graph after construction and cleared again in
 * onDestroy.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cytero.common_help_library.staticsti.StatisticsHolder;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velvovan.cytero_utils_library.KbBase;
import com.velvovan.cytero_utils_library.KbDeviceUtils;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.contract.MainContract;
import com.velvovan.mvpcounter.mvp.model.entity.resp.AdSwitchResp;
import com.velvovan.mvpcounter.mvp.ui.helper.AdHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base class cleanup, so this presenter holds no
        // application or helper objects once destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Runs statistics, the ad-switch request and the SDK setup in this order. The view must still
     * be attached, because statistics and the ad request both go through it.
     */
    public void init() {
        statistics();
        reqOpenAd();
        isCompliance();
    }

    /**
     * 隐私合规申请
     */
    private void isCompliance() {

        // Runs only while the stored flag is false and sets it true at the end, so later init
        // calls skip this whole block.
        if (!OtherSp.getIsReadAgree()) {//读过后就不再执行

            MobSDK.init(KbBase.getContext());
            Bugly.init(KbBase.getContext(), BaseConstants.BUGLY_APP_ID, false);
            UMConfigure.init(KbBase.getContext(), BaseConstants.UM_APP_KEY, "UMENG_CHANNEL_MAIN",
                    UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setCatchUncaughtExceptions(true);

            OtherSp.setIsReadAgree(true);
        }
    }

    /**
     * 日活，用户，设备统计
     */
    private void statistics() {

        // The app name serves as the channel value for every statistics call below.
        String CHANNEL = BaseConstants.APP_NAME;

        String uuid = CurUserManager.getAccount();
        String brand = KbDeviceUtils.getDeviceBrand();
        // Device id and version name are read through the injected Application, not the activity.
        String deviceId = KbDeviceUtils.getDeviceId(mApplication);
        String versionName = KbDeviceUtils.getVersionName(mApplication);

        //设备统计
        StatisticsHolder.setStatics(getActivity(), CHANNEL, brand, deviceId);
        //设备日活
        StatisticsHolder.dailyFirstUse(getActivity(), CHANNEL);
        //设备首次运行
        StatisticsHolder.firstRunApp(getActivity(), CHANNEL, brand, versionName);
        //用户日活
        StatisticsHolder.userDailyFirstUse(getActivity(), CHANNEL, uuid);
    }

    private void reqOpenAd() {

        // Skips the network call once the ad flag is already true; only a false flag leads to a
        // fresh request.
        if (AdHandler.isOpenAd()) return;

        final String CHANNEL = BaseConstants.APP_NAME;
        final String VERSION = "1";
        final String ENABLED = "1";

        // Fetches the ad switch on the io thread and retries twice without delay on error. The
        // loading state is shown on the main thread at subscription, and the result is delivered
        // on the main thread, bound to the view's lifecycle.
        mModel.reqIsOpenAd(CHANNEL, VERSION, ENABLED)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AdSwitchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base presenter dispose of the
                        // request along with the others it tracks.
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(AdSwitchResp adSwitchResp) {
                        if (AdSwitchResp.isNotNull(adSwitchResp)) {
                            // Only the status "1" turns ads on; any other status, including null,
                            // stores false. A response that fails isNotNull leaves the flag
                            // untouched.
                            boolean isOpen = "1".equals(adSwitchResp.getStatus());
                            AdHandler.setOpenAd(isOpen);
                        }
                    }
                });
    }

    private AppCompatActivity getActivity() {
        // Returns null once the view is detached, and statistics passes that null straight on to
        // StatisticsHolder.
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
