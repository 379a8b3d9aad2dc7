package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTAdLoadType (the ad service is not rebuilt here). */
public enum TTAdLoadType {
    PRELOAD
}
