package com.renbevio.gaotiehcpcxs.utils;

public class TimeUtil {
    /**
     * yyyy-MM-dd to MM月dd日, the same as DateUtils.
     */
    public static String getMDDay(String date) {
        return DateUtils.formatDisplayDate(date);
    }
}
