package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTAdNative (the ad service is not rebuilt here). */
public interface TTAdNative {
    /**
     * Declares only these three loads, while the SDK's TTAdNative also declares loads for feed,
     * banner and other ad kinds.
     */
    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
