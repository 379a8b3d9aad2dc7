/*
 * Date helpers on epoch milliseconds. isSameDay and getTimeDistance compare calendar dates in the
 * device's default time zone. getTimeArr splits a timestamp into the hours, minutes and seconds of
 * its UTC day.
 */
package com.velvovan.cytero_utils_library;

import java.util.Calendar;
import java.util.Date;

public class KbDateUtil {

    //比较两个时间戳是否是同一天

    public static boolean isSameDay(long timeA, long timeB) {
        // Orders the two timestamps first, although the result is the same either way because the
        // year, month and day are only tested for equality.
        Date dateA = new Date(timeA <= timeB ? timeA : timeB);
        Date dateB = new Date(timeB >= timeA ? timeB : timeA);

        Calendar calendarA = Calendar.getInstance();
        calendarA.setTime(dateA);
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTime(dateB);
        boolean sameYear = calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
        boolean sameMonth = calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH);
        boolean sameDay = calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH);

        return (sameYear && sameMonth && sameDay);
    }

    //计算两个时间戳相差的天数
    public static long getTimeDistance(long timeA, long timeB) {
        // Both dates are cut to local midnight, so only calendar dates count. For example, 23:00
        // on one day and 01:00 the next are 1 day apart, not 0. Math.abs makes the argument order
        // irrelevant.
        Date dateA = new Date(timeA <= timeB ? timeA : timeB);
        Date dateB = new Date(timeB >= timeA ? timeB : timeA);

        Calendar calendarA = Calendar.getInstance();
        calendarA.setTime(dateA);
        calendarA.set(Calendar.HOUR_OF_DAY, calendarA.getMinimum(Calendar.HOUR_OF_DAY));
        calendarA.set(Calendar.MINUTE, calendarA.getMinimum(Calendar.MINUTE));
        calendarA.set(Calendar.SECOND, calendarA.getMinimum(Calendar.SECOND));
        calendarA.set(Calendar.MILLISECOND, calendarA.getMinimum(Calendar.MILLISECOND));

        Calendar calendarB = Calendar.getInstance();
        calendarB.setTime(dateB);
        // calendarA's minimums are reused for B; for these fields they are 0, so both calendars
        // end at 00:00:00.000.
        calendarB.set(Calendar.HOUR_OF_DAY, calendarA.getMinimum(Calendar.HOUR_OF_DAY));
        calendarB.set(Calendar.MINUTE, calendarA.getMinimum(Calendar.MINUTE));
        calendarB.set(Calendar.SECOND, calendarA.getMinimum(Calendar.SECOND));
        calendarB.set(Calendar.MILLISECOND, calendarA.getMinimum(Calendar.MILLISECOND));

        long startTime = calendarA.getTime().getTime();
        long endTime = calendarB.getTime().getTime();

        // Rounded, as a day across a daylight-saving change lasts 23 or 25 hours.
        return Math.abs(Math.round((endTime - startTime) / (1000 * 60 * 60 * 24.0)));
    }

    public static long[] getTimeArr(long timeMill) {
        /**
         * 根据时间戳获取时分秒
         */
        long dayMillis = 24 * 60 * 60 * 1000;//获取一天的毫秒值

        // Milliseconds since the last UTC midnight. For example, 90,061,000 ms gives 3,661,000,
        // which splits into hour 1, minute 1, second 1. Integer division truncates toward zero, so
        // a negative timestamp gives negative parts.
        long temp = timeMill - timeMill / dayMillis * dayMillis;//获取时间戳在当前天中的持续时间
        long hour = temp / (60 * 60 * 1000);
        long minute = (temp - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (temp - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        return new long[]{hour, minute, second};
    }


}
