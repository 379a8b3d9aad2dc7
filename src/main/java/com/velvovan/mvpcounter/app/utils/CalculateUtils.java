/*
 * Helpers for numeric text input and display: limiting decimal places while typing, parsing
 * strings leniently to double, formatting doubles without a trailing ".0" and at most two
 * decimals, and checking whether text contains a digit.
 */
package com.velvovan.mvpcounter.app.utils;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CalculateUtils {

    private static final String DECIMAL_POINT = ".";//小数点
    private static final int DECIMALS = 2;//小数位数
    private static final int MIN_VALUE = -999999;//最小值
    private static final int MAX_VALUE = 999999;//最大值
    private static final Pattern PATTERN = Pattern.compile(".*[0-9].*");

    /**
     * 验证输入框小数位数
     *
     * @param split 光标位置
     * @param dest  最终的字符串，包括dest和source的拼接
     */
    public static boolean checkDecimals(int split, String dest) {
        // Returns false only when the cursor is after the decimal point and two decimals already
        // follow it. Example: dest "12.34", point at 2, split 5 gives ".34", 3 - 1 = 2 >= 2, so
        // the input is rejected; with split 2 it is accepted.
        if (!TextUtils.isEmpty(dest)) {
            //查找小数点(返回第一次遇到的索引,没有返回-1)
            int index = dest.indexOf(DECIMAL_POINT);
            if (index >= 0 && split > index && dest.substring(index).length() - 1 >= DECIMALS) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串转double
     */
    public static double getDouble(String targetValue) {
        // Null, empty or unparseable input all yield 0, so callers cannot tell "0" from bad text.
        double data = 0;
        if (targetValue != null && targetValue.length() != 0) {
            try {
                data = Double.valueOf(targetValue);
            } catch (Exception e) {

            }
        }
        return data;
    }

    /**
     * double转字符串，判断小数点后位数
     * 注意如果有三位小数,四舍五入保留两位
     */
    public static String getFormatValue(double value) {
        if (isInteger(value)) {
            // Whole values lose the ".0", e.g. 5.0 becomes "5".
            return String.valueOf((int) value);
        } else {
            // Writes a decimal point in every locale, as the totals and the keyboard do. Example:
            // 3.14159 becomes "3.14".
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(DECIMALS);
            return numberFormat.format(value);
        }
    }

    public static boolean isHasDigit(CharSequence str) {
        // matches() needs the whole string to fit, and the ".*" on both sides allow anything
        // around one digit, e.g. "a1" is true and "abc" is false.
        return PATTERN.matcher(str).matches();
    }

    /**
     * double类型数据是否是整数小数不为零的是小数为整数小数为零的是整数
     * 是整数返回true 否则返回false
     */
    public static boolean isInteger(double value) {
        // Truncating to long and comparing back: 2.5 gives 2.0 != 2.5, so false; 3.0 gives true.
        return (long) value + 0.0 == value;
    }
}
