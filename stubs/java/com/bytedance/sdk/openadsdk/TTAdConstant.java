package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTAdConstant (the ad service is not rebuilt here). */
public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
