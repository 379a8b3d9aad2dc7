/*
 * Thin wrapper around InsertAdUtils that fixes the ad slot to Costant.AD_NEW_INSERT_ID and passes
 * its callbacks on through this class's own listener type.
 */
package com.velvovan.pangolinads.newcha;

import androidx.appcompat.app.AppCompatActivity;

import com.velvovan.pangolinads.base.Costant;

/**
 * 新插屏广告：AD_NEW_INSERT_ID广告位的全屏视频，缓存好后立即展示
 */
public class NewInsertAdUtils {

    public void loadInsertAd(AppCompatActivity activity, AdStateListener listener) {
        // Each call builds a new InsertAdUtils for the activity and relays onError, onClose and
        // onSuccses unchanged to listener.
        new InsertAdUtils(activity).loadInsertAd(Costant.AD_NEW_INSERT_ID, new InsertAdUtils.AdStateListener() {
            @Override
            public void onError(String errorMsg) {
                listener.onError(errorMsg);
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onSuccses() {
                listener.onSuccses();
            }
        });
    }

    public interface AdStateListener {
        void onSuccses();

        void onError(String error);

        void onClose();

        void onRenderFail(String message);
    }
}
