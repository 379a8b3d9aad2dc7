package cn.sharesdk.framework;

import android.app.Activity;

/** Stand-in for ShareSDK (the sign-in and share service is not rebuilt here): hands out platforms by name. */
public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** The stand-in opens no screen of its own, so it needs no activity. */
    public static void setActivity(Activity activity) {
    }
}
