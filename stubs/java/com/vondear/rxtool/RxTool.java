package com.vondear.rxtool;

import android.content.Context;

/** Replacement for RxTool (not served here): keeps the application context. */
public final class RxTool {
    private static Context sContext;

    private RxTool() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
