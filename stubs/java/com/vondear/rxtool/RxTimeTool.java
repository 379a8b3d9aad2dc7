package com.vondear.rxtool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Replacement for RxTool's RxTimeTool (RxTool is not served here). */
public final class RxTimeTool {

    private RxTimeTool() {
    }

    public static String getCurDateTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
