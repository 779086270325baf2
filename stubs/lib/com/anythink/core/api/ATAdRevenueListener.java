// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    /** Called when a placeholder ad is shown. */
    void onAdRevenuePaid(ATAdInfo adInfo);
}
