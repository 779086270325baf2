/*
 * Turns a yyyy-MM-dd date into month-and-day display text in the default locale.
 */
package com.renbevio.gaotiehcpcxs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * yyyy-MM-dd to MM月dd日; text that does not parse is returned unchanged.
     */
    public static String formatDisplayDate(String ymd) {
        try {
            return formatDisplayDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(ymd));
        } catch (Exception e) {
            // Unparsable or null input comes back unchanged; parse stops after the date, so
            // trailing text is ignored rather than rejected.
            return ymd;
        }
    }

    public static String formatDisplayDate(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date);
    }
}
