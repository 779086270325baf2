/*
 * Starts the ad SDK once per process with this app's id and key; the static flag makes repeat
 * calls return early.
 */
package com.renbevio.gaotiehcpcxs.adtaku.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Initialises the ad SDK; later calls do nothing.
 */
public class SDKUtil {
    private static final String APP_ID = "a_gaotiehcpcxs";
    private static final String APP_KEY = "k_gaotiehcpcxs";

    private static boolean sInited;

    public static void initSDK(Context context) {
        if (sInited) {
            return;
        }
        sInited = true;
        ATSDK.init(context, APP_ID, APP_KEY);
    }
}
