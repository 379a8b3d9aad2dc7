/*
 * Loads a rewarded video through the shared ad manager and shows it on the activity given at
 * construction as soon as it loads. The activity is held by a soft reference, and both loading and
 * showing stop quietly if it has been cleared. A caller may set an interaction listener before
 * loading. That listener is handed to the loaded ad, and on a load error it gets onVideoError and
 * then onAdClose. Without a listener, a loaded ad is never shown.
 */
package com.velvovan.pangolinads.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velvovan.pangolinads.holder.TTAdManagerHolder;

import java.lang.ref.SoftReference;

/**
 * 作用：激励视频广告实现
 */
public class RewardVideo {
    /**
     * The soft reference does not by itself keep the activity alive, so every use re-checks get()
     * for null.
     */
    private SoftReference<Activity> mReference;
    private TTRewardVideoAd.RewardAdInteractionListener mListener;

    public RewardVideo(Activity activity) {
        this.mReference = new SoftReference<>(activity);
    }

    /**
     * 设置监听（非必传）
     *
     * @param listener 监听回调
     * @return 本类
     */
    public RewardVideo setListener(TTRewardVideoAd.RewardAdInteractionListener listener) {
        // The field is read when the load callbacks fire, not when loading starts, so a listener
        // set before the callback arrives is still used.
        this.mListener = listener;
        return this;
    }

    public void loadRewardedAd(String userId) {
        // 如果userId为空则使用默认值
        if (TextUtils.isEmpty(userId)) userId = "user123";
        // If the activity is already gone, no request is made and the listener gets no callback at
        // all.
        if (mReference.get() == null) return;
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mReference.get());
        AdSlot adSlot = getAdSlot(userId);
        mTTAdNative.loadRewardVideoAd(adSlot, getAdListener());
    }

    /**
     * 配置AdSolt
     *
     * @param userId 用户id
     * @return 配置好的AdSolt
     */
    private static AdSlot getAdSlot(String userId) {
        return new AdSlot.Builder()
                // 配置深度链接
                .setSupportDeepLink(true)
                // 标注宽高
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    /**
     * 广告加载监听回调
     *
     * @return 监听实例
     */
    private TTAdNative.RewardVideoAdListener getAdListener() {
        return new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // Error is followed by close so that a caller waiting only for onAdClose still
                // finishes.
                if (mListener != null) {
                    // 广告加载失败
                    mListener.onVideoError();
                    // 广告加载结束
                    mListener.onAdClose();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Showing needs both a listener and a live activity; otherwise the loaded ad is
                // dropped unseen.
                if (mListener == null || mReference == null || mReference.get() == null)
                    return;
                ttRewardVideoAd.setRewardAdInteractionListener(mListener);
                ttRewardVideoAd.showRewardVideoAd(mReference.get());
            }

            // The caching callbacks are left empty because the ad is already shown on load.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        };
    }




}
