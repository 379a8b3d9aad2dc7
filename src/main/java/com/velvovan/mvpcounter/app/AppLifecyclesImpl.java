/*
 * Sets up app-wide SDKs when the application starts, in a fixed order. In the LeakCanary analyzer
 * process it does nothing and returns at once. Otherwise it stores a disabled RefWatcher in the
 * app component's extras and keeps the Application in a static field. It then initializes the
 * helper libraries that always run, and starts Mob, Bugly, Umeng and the ad SDK only once OtherSp
 * reports that the agreement was read. onTerminate clears the static user and application
 * references.
 */
package com.velvovan.mvpcounter.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.cytero.common_help_library.base.BaseInit;
import com.mob.MobSDK;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vondear.rxtool.RxTool;
import com.velvovan.cytero_utils_library.KbBase;
import com.velvovan.mvpcounter.BuildConfig;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.pangolinads.holder.TTAdManagerHolder;

public class AppLifecyclesImpl implements AppLifecycles {
    /**
     * Set in onCreate and nulled in onTerminate, so it stays null in the analyzer process and
     * before onCreate runs.
     */
    public static Application sApplication;
    public static CurUserInfo mCurUserInfo;
    public static int mIsOpenAdStateCode;


    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        // Returning here skips every initialization below, including the static Application field.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //注意：以下代码必须写在新进程，这里是leakCanary的初始化，在新进程进行，，检测内存泄露的进程会自动创建一个新进程“ .leakcanary”
            return;
        }

        // Stores RefWatcher.DISABLED under a key built by getKeyOfKeep, so code that looks up the
        // RefWatcher gets the disabled one and leak watching stays off.
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);

        sApplication = application;
        KbBase.init(application);
        ToastUtils.init(application);
        ARouter.init(application);
        RxTool.init(application);
        BaseInit.init(application);


        // Without agreement none of the SDKs in this block start during this launch; they start on
        // a later launch once the flag is set.
        if (OtherSp.getIsReadAgree()) {
            MobSDK.init(application);
            MobSDK.submitPolicyGrantResult(true);
            initBugly(application);
            initUmeng(application);
            // Reuses the same key and channel string that initUmeng passes to UMConfigure.init
            // just above.
            UMConfigure.preInit(application, BaseConstants.UM_APP_KEY, "UMENG_CHANNEL_MAIN");
            //穿山甲初始化
            TTAdManagerHolder.init(application);
        }

    }


    @Override
    public void onTerminate(Application application) {
        // Clears the shared user info so no stale user stays reachable through the static field.
        mCurUserInfo = null;
        sApplication = null;
    }


    /**
     * 启动bugly
     */
    private void initBugly(Application app) {
        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块; false不会自动初始化;
         */
        Beta.autoInit = true;
        /**
         * true表示初始化时自动检查升级; false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法;
         */
        Beta.autoCheckUpgrade = true;
        /**
         * 设置升级周期为60s，60s内SDK不重复向后天请求策略
         */
        Beta.upgradeCheckPeriod = 60 * 1000;
        /**
         * 已经确认过的弹窗在APP下次启动自动检查更新时会再次显示;
         */
        Beta.showInterruptedStrategy = true;
        /**
         * 只允许在MainActivity上显示更新弹窗，其他activity上不显示弹窗;
         */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // Hotfix follows the DEBUG flag, so it is on only in debug builds.
        Beta.enableHotfix = BuildConfig.DEBUG;
        /**
         * bugly异常上报的appId，debug时传null不上传异常
         */
        Bugly.init(app.getApplicationContext(), BuildConfig.DEBUG? null :  BaseConstants.BUGLY_APP_ID, BuildConfig.LOG_DEBUG);
    }

    private void initUmeng(Application app) {
        // Umeng logging follows the same DEBUG flag as Bugly.
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);
        UMConfigure.init(app, BaseConstants.UM_APP_KEY, "UMENG_CHANNEL_MAIN",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setCatchUncaughtExceptions(true);
    }


}
