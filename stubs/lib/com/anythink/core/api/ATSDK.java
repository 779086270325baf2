// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    /** Only logs: the placeholder ads need no set-up. */
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init appId:" + appId);
    }
}
