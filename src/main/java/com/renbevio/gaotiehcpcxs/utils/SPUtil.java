/*
 * Stores strings and doubles in one private preferences file, opened from the context on each
 * call; writes use apply, so they return before the data reaches disk.
 */
package com.renbevio.gaotiehcpcxs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; a double is kept as its raw long bits, so it comes back exactly.
 */
public class SPUtil {
    private static final String SP_NAME = "app_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static double getDouble(Context context, String key, double defValue) {
        // The default is also passed in as bits, so a missing key returns defValue exactly.
        return Double.longBitsToDouble(sp(context).getLong(key, Double.doubleToRawLongBits(defValue)));
    }

    public static void putDouble(Context context, String key, double value) {
        sp(context).edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
