package com.vondear.rxtool;

import android.content.Context;

/** Replacement for RxTool (not served here); its tools here take their context as an argument. */
public final class RxTool {

    private RxTool() {
    }

    public static void init(Context context) {
    }
}
