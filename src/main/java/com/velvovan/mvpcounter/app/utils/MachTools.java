package com.velvovan.mvpcounter.app.utils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MachTools {

    private static final Pattern PATTERN = Pattern.compile("\\.0*$");

    /**
     * Formats value with at most dec fraction digits, a decimal point in every locale, as the
     * score keyboard reads it back, and no digit grouping.
     */
    public static String convert(double value, int dec) {
        NumberFormat instance = NumberFormat.getInstance(Locale.US);
        instance.setGroupingUsed(false);
        instance.setMaximumFractionDigits(dec);
        String msg = instance.format(value);
        Matcher matcher = PATTERN.matcher(msg);
        return matcher.matches() ? String.valueOf(Integer.parseInt(msg)) : msg;
    }
}
