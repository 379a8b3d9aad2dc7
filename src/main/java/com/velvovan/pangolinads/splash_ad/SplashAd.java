/*
 * Requests a splash ad for a fixed slot with a 3000 ms timeout and reports back through
 * AdStateListener. The caller gets onAdLoadSuccess with the rendered view, or onClose when loading
 * fails, rendering fails, the ad is null, or the shown ad closes. loadSplashAd stores the activity
 * and listener in fields that every callback reads. release clears both, so later callbacks report
 * nothing. For download-type ads, download progress appears as toasts on the stored activity.
 */
package com.velvovan.pangolinads.splash_ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.velvovan.pangolinads.holder.TTAdManagerHolder;

/**
 * 作用：开屏广告实现
 */
public class SplashAd {

    /**
     * Passed to the SDK as the load timeout, in milliseconds.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Activity from the latest loadSplashAd; used only as the toast context.
     */
    private Context mContext;
    private AdStateListener mAdStateListener;


    /**
     * After this, any pending SDK callback finds null fields, so no listener call or toast
     * happens.
     */
    public void release() {
        mContext = null;
        mAdStateListener = null;
    }

    /**
     * 配置AdSlot
     * @return 配置好的AdSlot
     */
    private AdSlot getAdSlot() {
        return new AdSlot.Builder()
                // 广告位 ID
                .setCodeId("887440920")
                // 发生支持深层链接
                .setSupportDeepLink(true)
                // 标注宽高
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    /**
     * Both fields are set before the request because callbacks may arrive any time after it. A
     * second call overwrites them, so callbacks from an earlier load report to the newer listener.
     */
    public void loadSplashAd(Activity activity, AdStateListener adStateListener) {
        this.mContext = activity;
        this.mAdStateListener = adStateListener;

        AdSlot adSlot = getAdSlot();

        // 创建广告对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        mTTAdNative.loadSplashAd(adSlot, splashAdListener, AD_TIME_OUT);
    }

    /**
     * One listener instance serves every load. Success reaches the caller only after rendering, in
     * onSplashRenderSuccess; onSplashLoadSuccess does nothing, and a failed render closes.
     */
    private TTAdNative.CSJSplashAdListener splashAdListener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            // Logs the SDK message and code, then closes so the caller leaves the splash screen.
            logError("开屏广告加载异常 ：" + csjAdError.getMsg() + ", code: " + csjAdError.getCode());
            closeAd();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ttSplashAd) {
            logDebug("开屏广告请求成功");
            // A null ad is treated as a failure, not passed on as a null view.
            if (ttSplashAd == null) {
                closeAd();
                return;
            }

            View mSplashView = ttSplashAd.getSplashView();

            // The view is handed to the caller, who puts it on screen; click and download
            // listeners are attached after this.
            setSuccess(mSplashView);

            // 设置广告点击事件监听
            setAdInteractionListener(ttSplashAd);

            // 4 为下载类广告
            if(ttSplashAd.getInteractionType() == 4){
                // 设置广告下载监听
                setDownloadListener(ttSplashAd);
            }
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            // Ends like a failed load, so the caller does not wait on an ad that never shows.
            closeAd();
        }
    };

    /**
     * 设置广告点击监听
     *
     * @param ttSplashAd 广告
     */
    private void setAdInteractionListener(CSJSplashAd ttSplashAd) {
        ttSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                logDebug("开屏广告跳过");
                // Every close, whatever its int argument, ends through closeAd, the same path as a
                // failure.
                closeAd();
            }
        });
    }

    /**
     * 设置广告下载监听
     * @param ttSplashAd 广告
     */
    private void setDownloadListener(CSJSplashAd ttSplashAd) {
        ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
            // The flag lives per ad listener, so "下载中..." shows at most once per ad, on the first
            // progress callback. Pause and fail toasts repeat each time.
            boolean hasShow = false;
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!hasShow) {
                    showToast("下载中...");
                    hasShow = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                showToast("下载暂停...");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                showToast("下载失败...");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Uses the activity stored by loadSplashAd as the toast context; after release nothing shows.
     */
    private void showToast(String msg) {
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void logDebug(String msg) {
        Log.d("SplashAd", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>： " + msg);
    }

    private void logError(String msg) {
        Log.e("SplashAd", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>： " + msg);
    }

    /**
     *广告加载成功回调接口
     *
     * @param mSplashView 获取到的广告视图
     */
    private void setSuccess(View mSplashView) {
        // Null after release, or if the caller passed null.
        if (mAdStateListener != null) {
            mAdStateListener.onAdLoadSuccess(mSplashView);
        }
    }

    /**
     * 广告结束回调
     */
    private void closeAd() {
        if (mAdStateListener != null) {
            mAdStateListener.onClose();
        }
    }


    /**
     * A successful ad reaches onAdLoadSuccess and later onClose when it closes; every failure path
     * calls only onClose.
     */
    public interface AdStateListener {

        /**
         * 广告加载成功
         *
         * @param mSplashView 获取到的广告视图
         */
        void onAdLoadSuccess(View mSplashView);

        /**
         * 结束广告展示
         */
        void onClose();
    }
}
