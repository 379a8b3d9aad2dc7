/*
 * Loads a full-screen video ad from the TTAdSdk and shows it as soon as it is cached. The
 * constructor creates the TTAdNative used for each request. loadInsertAd builds a preload AdSlot
 * for a slot ID and requests the ad. When the ad is cached, it attaches an interaction listener
 * and shows the ad in the constructor's context, which must be an Activity. Results go to
 * AdStateListener: a load failure to onError, the ad appearing to onSuccses, and a close or skip
 * to onClose.
 */
package com.velvovan.pangolinads.newcha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvovan.pangolinads.base.Costant;

public class InsertAdUtils {
    private Context mContext;
    private TTAdNative mTTAdNative;
    private boolean mIsLoading = false;
    private ViewGroup mRootView;
    private Button mShow_InterstitialAd_btn;
    private Button mShow_InterstitialAd_btn_ladingpage;



    private Dialog mAdDialog;
    private ImageView mCloseImageView;
    private ImageView mAdImageView;
    private TextView mDislikeView;


    public InsertAdUtils(Context context) {
        mContext = context;
        initAdConfig(context);
    }

    /**
     * 实例化Ad对象
     *
     * @param context
     */

    private void initAdConfig(Context context) {
        //step1:创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

    }

    /**
     * Uses Costant.AD_INSERT_ID as the slot ID.
     */
    public void loadInsertAd(final AdStateListener listener) {
        loadInsertAd(Costant.AD_INSERT_ID, listener);
    }

    /**
     * The same for the given slot.
     */
    public void loadInsertAd(String codeId, final AdStateListener listener) {

        //得到广告具体配置信息，创建广告Slot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位ID
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();
        //请求全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The listener must not be null; load failures are reported here with the SDK's
                // message.
                listener.onError(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // If the cached ad is null, none of the listener's methods is ever called.
                if (ttFullScreenVideoAd != null) {
                    // 设置广告互动监听回调
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // This reports that the ad was shown, not that the video was watched
                            // to the end.
                            listener.onSuccses();
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            listener.onClose();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {
                            // Skipping is reported the same way as closing.
                            listener.onClose();
                        }
                    });

                    // 展示全屏视频广告
                    ttFullScreenVideoAd.showFullScreenVideoAd((Activity) mContext, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }

        });
    }

    /**
     * Receives the result of a load-and-show attempt.
     */
    public interface AdStateListener {
        void onError(String errorMsg);

        void onClose();

        void onSuccses();
    }
}
