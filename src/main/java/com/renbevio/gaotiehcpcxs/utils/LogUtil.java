/*
 * Logs info messages under one fixed tag; a null message is logged as the text null.
 */
package com.renbevio.gaotiehcpcxs.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "gaotiehcpcxs";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
