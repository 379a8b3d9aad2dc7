package cn.sharesdk.framework;

import android.app.Activity;

/** Stand-in for ShareSDK (the sign-in and share service is not rebuilt here): hands out platforms by name. */
public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }
}
