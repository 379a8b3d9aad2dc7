package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (the sign-in and share service is not rebuilt here): remembers the context
 * and whether the user granted the privacy policy.
 */
public final class MobSDK {
    private static Context sContext;
    private static boolean sPolicyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isPolicyGranted() {
        return sPolicyGranted;
    }
}
