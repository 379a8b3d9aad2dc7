package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTAdConfig (the ad service is not rebuilt here): the app's ad account. */
public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
